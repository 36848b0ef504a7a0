/*
 * Holds a message with title, content, time, link, two type numbers and an Ext. The Ext's Order,
 * Act, Auc and Live parts each carry a pic and id plus their own strings.
 */
package com.garsarix.model;

import java.io.Serializable;

public class IMMessageBean implements Serializable {

    public String title;
    public String content;
    public Ext ext;
    public String imTime;
    public String link;
    public int _type;
    public int linkType;

    /**
     * Ext and its nested classes do not implement Serializable. Standard Java serialization of an
     * IMMessageBean therefore needs ext to be null.
     */
    public static class Ext {

        public Order order;
        public Act act;
        public Auc auc;
        public Live live;


        public static class Order {
            public String pic;
            public String amount;
            public String name;
            public String id;
            public int num;
        }
        public static class Act {
            public String pic;
            public String id;
            public String et;
        }
        public static class Auc {
            public String pic;
            public String id;
            public String price;
            public String name;
        }
        public static class Live {
            public String pic;
            public String id;
        }
    }
}
