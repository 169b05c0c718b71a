/*
 * Adds no state or behavior to CommonChooseBean; it only passes the name and the selection upward.
 */
package com.branevex.branevex.bean;

public class CargoBean extends CommonChooseBean implements BaseFilter {
    public CargoBean(String name, boolean selected){
        super(name,selected);
    }
}
