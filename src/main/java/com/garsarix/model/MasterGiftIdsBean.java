package com.garsarix.model;

import java.io.Serializable;

/**
 * Serializable with only an int and two Strings, so an instance serializes whole.
 */
public class MasterGiftIdsBean implements Serializable {

    /**
     * id : 1
     * name : 和田玉籽料
     * desc : 2颗
     */

    public int id;
    public String name;
    public String desc;
}
