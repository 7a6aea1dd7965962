package net.quasafen.graphics.ObjectBrowser.Browser;

interface PropertySorter {
  abstract public PropertyModelNode sort(PropertyModelNode model);
}
