/*
 * Holds a public _type and status set by the constructor; toString gives
 * LiveStreamStatusMsgDesc{_type='a', status=1} for "a" and 1.
 */
package com.garsarix.model;

public class LiveStreamStatusMsgDesc {
   public String _type;
   public int  status;

    public LiveStreamStatusMsgDesc(String _type, int status) {
        this._type = _type;
        this.status = status;
    }

    @Override
    public String toString() {
        return "LiveStreamStatusMsgDesc{" +
                "_type='" + _type + '\'' +
                ", status=" + status +
                '}';
    }
}
