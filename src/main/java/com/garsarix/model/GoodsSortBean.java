/*
 * Read-only category tree: the outer class has no fields of its own, and the nested Data and
 * Children expose getters only, with no setters or constructors, so only reflection, such as a
 * JSON parser's, can fill their fields.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods categories (product/categories): each Data is a top category with its children.
 */
public class GoodsSortBean {

    public static class Data implements Serializable {

        private int id;
        private String name;
        private List<Children> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Children> getChildren() {
            return children;
        }

        /**
         * Serializable like Data, so a whole Data together with its children list can be put into
         * a Bundle or Intent.
         */
        public static class Children implements Serializable {

            private int id;
            private String name;
            private String icon;
            /**
             * Default brokerage percent of the category, as text.
             */
            private String distPercent;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            /**
             * Returned as text, so callers parse it before any arithmetic and must handle a null
             * or blank value.
             */
            public String getDistPercent() {
                return distPercent;
            }
        }
    }
}
