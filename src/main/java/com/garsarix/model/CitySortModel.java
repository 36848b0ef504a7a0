/*
 * Holds a province with letter-sorting fields over nested City and District lists. Each level
 * carries a code, level, name, sort letters and a show-letter flag.
 */
package com.garsarix.model;

import java.util.List;

//排序model
public class CitySortModel {

    public int code;
    public String provinceName;
    public String sortLetters;
    public int level;
    /**
     * Starts true for each new instance, as do the matching flags below; no code here changes
     * them.
     */
    public boolean isShowLetter=true;
    public List<City> city;

    public static class City {

        public Integer code;
        public Integer level;
        public String cityName;
        public String sortLetters;
        public boolean isShowLetter=true;
        public List<District> district;

        public static class District {
            public Integer code;
            public Integer level;
            public String districtName;
            public String sortLetters;
            public boolean isShowLetter=true;
        }
    }
}
