// Stand-in for AndroidPicker's ProvinceEntity: a province of a picked address, by name.
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
