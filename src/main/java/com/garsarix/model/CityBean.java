/*
 * Holds a three-level region tree: a list of Province entries, each with City children, each with
 * District children. Every level carries a code, level and name. All classes implement
 * Serializable, so the tree can be serialized whole.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

    public Integer code;
    public Object message;
    public Boolean success;
    public Object traceId;
    public List<Province> data;

    public static class Province implements Serializable {

        public Integer code;
        public Integer level;
        public String name;
        public List<City> children;

        public static class City implements Serializable {

            public Integer code;
            public Integer level;
            public String name;
            public List<District> children;

            public static class District implements Serializable {

                /**
                 * Typed Object, so whatever it holds is not modeled further here.
                 */
                public Object children;
                public Integer code;
                public Integer level;
                public String name;
            }
        }
    }
}
