/*
 * Pairs a display name with a selected flag and acts as its own BaseFilter. getFilterStr returns
 * this very instance, so a change made through the returned bean changes this one. The field
 * default of true never takes effect, because the only constructor always overwrites it.
 */
package com.branevex.branevex.bean;

public class CommonChooseBean implements BaseFilter {
    private boolean selected = true;
    public String showName ;

    public CommonChooseBean(String name, boolean selected){
        this.showName = name;
        this.selected = selected;

    }

    public String getName() {
        return showName;
    }

    public void setName(String name) {
        this.showName = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }



    @Override
    public CommonChooseBean getFilterStr() {
        return this;
    }
}
