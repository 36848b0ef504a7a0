/*
 * Holds a _type string and a boxed likeNum set by the constructor, with public fields plus getters
 * and setters.
 */
package com.garsarix.model;

public class LiveLikeNumMsgDesc {

    public  String _type;
    public  Long  likeNum;

    public LiveLikeNumMsgDesc( String _type,Long  likeNum) {
        this._type = _type;
        this.likeNum = likeNum;
    }

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public Long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Long likeNum) {
        this.likeNum = likeNum;
    }

    @Override
    public String toString() {
        // For "t" and 5 this yields LiveLikeNumMsgDesc{_type='t', likeNum=5}; a null likeNum
        // prints as null.
        return "LiveLikeNumMsgDesc{" +
                "_type='" + _type + '\'' +
                ", likeNum=" + likeNum +
                '}';
    }
}
