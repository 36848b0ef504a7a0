/*
 * Serializable holder pairing a numeric id with a name and description.
 */
package com.garsarix.model;

import java.io.Serializable;

public class ServiceIdsBean implements Serializable{
    public int id;
    public String name;
    public String desc;
}
