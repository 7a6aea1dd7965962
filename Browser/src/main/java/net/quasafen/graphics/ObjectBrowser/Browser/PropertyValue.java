package net.quasafen.graphics.ObjectBrowser.Browser;

public interface PropertyValue {
  abstract public void print();
}
