/*
 * Holds a _type string and a status int, set once through the constructor. For inputs "a" and 1,
 * toString renders them as LiveAllMuteMsgDesc{_type='a', status=1}.
 */
package com.garsarix.model;

import java.io.Serializable;

public class LiveAllMuteMsgDesc implements Serializable {
   private String _type;
   private int  status;

    public LiveAllMuteMsgDesc(String _type, int status) {
        this._type = _type;
        this.status = status;
    }

    @Override
    public String toString() {
        return "LiveAllMuteMsgDesc{" +
                "_type='" + _type + '\'' +
                ", status=" + status +
                '}';
    }
}
