// Stand-in for AndroidPicker's CountyEntity: a county of a picked address, by name.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
