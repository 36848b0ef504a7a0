/*
 * Parcelable base for a callback that fills a dialog through a DialogViewHolder. Nothing is
 * written to or read from the parcel, so an instance restored by CREATOR is a fresh subclass whose
 * convertView does nothing. The original subclass and any state it captured are not carried over.
 */
package com.garsarix.widget.dialog.base;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {
    protected abstract void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog);


    public ViewConvertListener() {
    }

    protected ViewConvertListener(Parcel in) {
    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {

        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            return new ViewConvertListener(source) {
                @Override
                protected void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
