/*
 * Builds a province, city and district picker dialog from a CityBean stored in the arguments by
 * newInstance. convertView reads that tree, sets up three NumberPickers, fills the province wheel
 * and then cascades: a province change refills the city and district wheels, and a city change
 * refills the district wheel. Each wheel's value is an index into the list taken from the choice
 * above it, so the selected* and list helpers recompute the whole path from npProvince downward on
 * every call. Confirm reads the three selections, passes their names to the listener if one is
 * set, and then dismisses.
 */
package com.garsarix.ui.widget.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.garsarix.R;
import com.garsarix.model.CityBean;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker: three wheels over the CityBean tree; confirm reports the
 * three names ("" for a level the tree leaves empty).
 */
public class PickerAddressDialog extends BaseAwesomeDialog {

    private static final String KEY_CITY = "city_bean";

    private NumberPicker npProvince;
    private NumberPicker npCity;
    private NumberPicker npDistrict;
    /**
     * Starts empty, so a null bean or null data leaves every wheel showing one blank row instead
     * of failing.
     */
    private List<CityBean.Province> mProvinces = new ArrayList<>();
    private OnSelectAddressListener mListener;

    public static PickerAddressDialog newInstance(CityBean cityBean) {
        PickerAddressDialog dialog = new PickerAddressDialog();
        // The bean is stored in the fragment arguments under KEY_CITY, which is where convertView
        // reads it back.
        dialog.setArguments(arguments(cityBean));
        return dialog;
    }

    protected static Bundle arguments(CityBean cityBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CITY, cityBean);
        return bundle;
    }

    /**
     * Returns the dialog so the call can be chained after newInstance; with no listener set,
     * confirm only dismisses.
     */
    public BaseAwesomeDialog setSelectAddressListener(OnSelectAddressListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_picker_address;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        CityBean cityBean = (CityBean) getArguments().getSerializable(KEY_CITY);
        if (cityBean != null && cityBean.data != null) {
            mProvinces = cityBean.data;
        }
        npProvince = holder.getView(R.id.np_province);
        npCity = holder.getView(R.id.np_city);
        npDistrict = holder.getView(R.id.np_district);
        // Blocking descendant focus keeps each picker's inner text field from taking focus, and
        // turning off wrapping stops the wheel from scrolling from the last row back to the first.
        for (NumberPicker picker : new NumberPicker[]{npProvince, npCity, npDistrict}) {
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
        }
        List<String> names = new ArrayList<>();
        for (CityBean.Province province : mProvinces) {
            names.add(province.name);
        }
        setValues(npProvince, names);
        // Only the province listener refills cities, and showCities itself calls showDistricts, so
        // one province change resets both lower wheels to index 0.
        npProvince.setOnValueChangedListener((picker, oldVal, newVal) -> showCities());
        npCity.setOnValueChangedListener((picker, oldVal, newVal) -> showDistricts());
        // Run once on setup so the city and district wheels match province index 0 as soon as the
        // dialog opens.
        showCities();

        holder.setOnClickListener(R.id.tv_cancel, v -> dismiss());
        holder.setOnClickListener(R.id.tv_confirm, v -> {
            if (mListener != null) {
                CityBean.Province province = selectedProvince();
                CityBean.Province.City city = selectedCity();
                CityBean.Province.City.District district = selectedDistrict();
                mListener.onSelectAddress(province == null ? "" : province.name, city == null ? "" : city.name,
                        district == null ? "" : district.name);
            }
            dismiss();
        });
    }

    private CityBean.Province selectedProvince() {
        // getValue is used directly as an index into mProvinces; setValues keeps the wheel's range
        // at 0 to size minus 1, so the index stays in bounds.
        return mProvinces.isEmpty() ? null : mProvinces.get(npProvince.getValue());
    }

    private List<CityBean.Province.City> cities() {
        CityBean.Province province = selectedProvince();
        // A province with null children gives an empty list, which showCities turns into one blank
        // row and selectedCity turns into null.
        return province == null || province.children == null ? new ArrayList<>() : province.children;
    }

    private CityBean.Province.City selectedCity() {
        List<CityBean.Province.City> cities = cities();
        // Returns null for an empty list even though the wheel shows a blank row at index 0;
        // confirm reports that level as "".
        return cities.isEmpty() ? null : cities.get(npCity.getValue());
    }

    private List<CityBean.Province.City.District> districts() {
        CityBean.Province.City city = selectedCity();
        return city == null || city.children == null ? new ArrayList<>() : city.children;
    }

    private CityBean.Province.City.District selectedDistrict() {
        List<CityBean.Province.City.District> districts = districts();
        return districts.isEmpty() ? null : districts.get(npDistrict.getValue());
    }

    /**
     * For a province with 3 cities, the city wheel gets the range 0 to 2 at value 0, and the
     * district wheel is then refilled for city 0.
     */
    private void showCities() {
        List<String> names = new ArrayList<>();
        for (CityBean.Province.City city : cities()) {
            names.add(city.name);
        }
        setValues(npCity, names);
        showDistricts();
    }

    private void showDistricts() {
        List<String> names = new ArrayList<>();
        for (CityBean.Province.City.District district : districts()) {
            names.add(district.name);
        }
        setValues(npDistrict, names);
    }

    /**
     * An empty level shows one blank row.
     */
    private static void setValues(NumberPicker picker, List<String> names) {
        // Adds to the caller's list; the blank row keeps the max value at 0, since names.size() -
        // 1 would otherwise be -1.
        if (names.isEmpty()) {
            names.add("");
        }
        // The old labels must go before the range shrinks, or NumberPicker reads past their end.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        // Every refill moves the wheel back to its first entry.
        picker.setValue(0);
    }

    public interface OnSelectAddressListener {
        void onSelectAddress(String province, String city, String district);
    }
}
