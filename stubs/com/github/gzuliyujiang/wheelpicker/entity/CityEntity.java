// Stand-in for AndroidPicker's CityEntity: a city of a picked address, by name.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
