package net.quasafen.graphics.ObjectBrowser.Browser;

import java.util.Vector;

/**
 * Builds a new model with one group, "sortedProperties", holding every property ordered by name,
 * case ignored. The input model is left untouched.
 */
class PropertyAlphaSort implements PropertySorter {
  
  public PropertyModelNode sort( PropertyModelNode model) { 
		   
    PropertyModelNode result;
		
    result = new PropertyModelNode(); 
		
    PropertyGroup resultGroup;
    resultGroup = new PropertyGroup("sortedProperties");
				
	int k,m,p,j = 0;
    Vector p_names = new Vector();
		  
    //copying all property-names into a vector, beginning with the name of the first property in the first propertygroup
    //and ending with the name of the last property in the last group
    
    for( k=0;k<model.sizeGroup();k++){	  
	// Empty groups add no names.
	int nbProperties = model.propertyGroup(k).getSize();
	
	for(m=0;m<nbProperties;m++){
	    p_names.add( model.propertyGroup(k).getProperty(m).getName() );
	    System.out.println( model.propertyGroup(k).getProperty(m).getName()  );
	}
			    
    }
		
    SortVector vect = new SortVector(p_names); 
    vect.sortvector();
    Vector sort_strings = vect.solution();
		
    // For each sorted name, scan the groups from the start for the first property with that name
    // not yet placed. Two "pt" entries thus map to distinct properties in source order.
    for(j=0;j<sort_strings.size();j++){
			    
        //set counter = 0; p = counter for properties in a group; m= counter for groups
			    
	p = 0; m = 0;
				 
	while( (m<model.sizeGroup()) && ( (p>=model.propertyGroup(m).getSize()) || !sort_strings.get(j).equals((model.propertyGroup(m).getProperty(p)).getName()) || resultGroup.contains(model.propertyGroup(m).getProperty(p)) ) )
	{
	  p++;
					
	  if(p>=model.propertyGroup(m).getSize())
	  {
	    m++;
	    p=0;
	  }
	 }
			    
	// Reached only when no unplaced property has this name; that name is then dropped.
	if(m>=model.sizeGroup()){
		 System.out.println( "error in method SortAlphabetic , file SortFunction.java" );
	}
	else
	{
	  resultGroup.addProperty( model.propertyGroup(m).getProperty(p) );
				    
	}
			    
    }
			
    result.addGroup(resultGroup);
		
    return result;
  }
}
