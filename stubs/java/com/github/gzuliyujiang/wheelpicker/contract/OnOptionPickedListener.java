// Stand-in for OnOptionPickedListener of AndroidPicker (com.github.gzuliyujiang.wheelpicker): the option confirmed in an OptionPicker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
