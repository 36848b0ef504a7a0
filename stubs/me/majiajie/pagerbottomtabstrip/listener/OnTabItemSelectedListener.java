// Stand-in for pagerbottomtabstrip's OnTabItemSelectedListener: a tab was selected, or tapped again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    void onSelected(int index, int old);

    void onRepeat(int index);
}
