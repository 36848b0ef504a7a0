/*
 * A province, city and district picker in one dialog: the CityBean given to newInstance is copied
 * into sorted models in convertView, and each level puts its own adapter on the one RecyclerView.
 * Picks move forward from showProvinces to showCities to showDistricts, writing names into the
 * shared mAddressInfo and clearing lower levels, while the province and city tabs move back.
 * finish hands mAddressInfo to the listener and dismisses the dialog.
 */
package com.garsarix.ui.widget.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.CityBean;
import com.garsarix.model.CitySortModel;
import com.garsarix.ui.adapter.BlackCityPickerAdapter;
import com.garsarix.ui.adapter.BlackDistrictPickerAdapter;
import com.garsarix.ui.adapter.BlackProvincePickerAdapter;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Dark address picker in steps: a tab per level (province, city, district) over one list sorted by
 * pinyin initial. Picking a district, or a city without districts, reports the address and closes.
 * A tab goes back to its level.
 */
public class BlackCityPickerDialog extends BaseAwesomeDialog {

    /**
     * Arguments key under which newInstance stores the CityBean.
     */
    private static final String KEY_CITY = "city_bean";
    private static final String CHOOSE = "请选择";
    /**
     * First characters of the pinyin initials B..Z (no I, U, V) in Chinese collation order; a
     * name's initial is that of the last one not after it.
     */
    private static final String LETTER_BOUNDS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    /**
     * Index i of LETTERS is the letter for the bound at index i of LETTER_BOUNDS; both hold 23
     * characters.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private RecyclerView mRecycler;
    private AddressSelectTextView asvProvince;
    private AddressSelectTextView asvCity;
    private AddressSelectTextView asvDistrict;
    /**
     * Empty unless the arguments hold a CityBean with data.
     */
    private List<CitySortModel> mProvinces = new ArrayList<>();
    /**
     * Province last picked; the city tab uses it to return to that province's cities.
     */
    private CitySortModel mProvince;
    /**
     * One instance for the dialog's life, changed in place and passed to the listener.
     */
    private final AddressInfo mAddressInfo = new AddressInfo();
    private OnSelectAddressInfoListener mListener;

    public static BlackCityPickerDialog newInstance(CityBean cityBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CITY, cityBean);
        BlackCityPickerDialog dialog = new BlackCityPickerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public BaseAwesomeDialog setOnSelectAddressInfoListener(OnSelectAddressInfoListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_black_city_picker;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        CityBean cityBean = (CityBean) getArguments().getSerializable(KEY_CITY);
        if (cityBean != null && cityBean.data != null) {
            mProvinces = toSortModels(cityBean.data);
        }
        // Shared by all three levels; each level swaps in its own adapter.
        mRecycler = holder.getView(R.id.recycler_address);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        asvProvince = holder.getView(R.id.asv_province);
        asvCity = holder.getView(R.id.asv_city);
        asvDistrict = holder.getView(R.id.asv_district);
        holder.setOnClickListener(R.id.iv_close, v -> dismiss());
        asvProvince.setOnClickListener(v -> showProvinces());
        // The city tab does nothing until a province has been picked.
        asvCity.setOnClickListener(v -> {
            if (mProvince != null) {
                showCities(mProvince);
            }
        });
        showProvinces();
    }

    private void showProvinces() {
        // The province tab shows the last picked name, or the prompt if none.
        asvProvince.setSelectTitle(true, mProvince == null ? CHOOSE : mProvince.provinceName);
        // Lower tabs stay hidden until a province is picked again.
        asvCity.setVisibility(View.GONE);
        asvDistrict.setVisibility(View.GONE);
        BlackProvincePickerAdapter adapter = new BlackProvincePickerAdapter(getActivity(), mProvinces);
        adapter.setOnSelectProvinceListener((code, provinceName) -> {
            for (CitySortModel province : mProvinces) {
                // There is no break, so if codes repeat the last match wins; mProvince keeps its
                // old value if none matches.
                if (province.code == code) {
                    mProvince = province;
                }
            }
            mAddressInfo.provinceName = provinceName;
            // A new province clears the city and district names so no stale lower level is
            // reported.
            mAddressInfo.cityName = "";
            mAddressInfo.districtName = "";
            asvProvince.setSelectTitle(false, provinceName);
            showCities(mProvince);
        });
        mRecycler.setAdapter(adapter);
    }

    private void showCities(CitySortModel province) {
        asvProvince.setSelected(false);
        asvCity.setVisibility(View.VISIBLE);
        // The city tab is reset to the prompt each time the list is shown, including on return
        // from districts.
        asvCity.setSelectTitle(true, CHOOSE);
        asvDistrict.setVisibility(View.GONE);
        BlackCityPickerAdapter adapter = new BlackCityPickerAdapter(getActivity(), province.city);
        adapter.setOnSelectCityListener((code, cityName) -> {
            mAddressInfo.cityName = cityName;
            mAddressInfo.districtName = "";
            asvCity.setSelectTitle(false, cityName);
            for (CitySortModel.City city : province.city) {
                if (city.code == code) {
                    // district is never null because toSortModels always makes a list; an empty
                    // one ends the pick with no district, leaving districtName empty.
                    if (city.district.isEmpty()) {
                        finish();
                    } else {
                        showDistricts(city);
                    }
                    return;
                }
            }
        });
        mRecycler.setAdapter(adapter);
    }

    private void showDistricts(CitySortModel.City city) {
        asvDistrict.setVisibility(View.VISIBLE);
        asvDistrict.setSelectTitle(true, CHOOSE);
        BlackDistrictPickerAdapter adapter = new BlackDistrictPickerAdapter(getActivity(), city.district);
        adapter.setOnSelectDistrictListener((code, districtName) -> {
            mAddressInfo.districtName = districtName;
            finish();
        });
        mRecycler.setAdapter(adapter);
    }

    /**
     * The listener runs before the dialog is dismissed.
     */
    private void finish() {
        if (mListener != null) {
            mListener.onSelectAddressInfo(mAddressInfo);
        }
        dismiss();
    }

    /**
     * Copies the CityBean tree into the picker's models, each level sorted by pinyin, with the
     * letter shown on the first name of each letter.
     */
    private static List<CitySortModel> toSortModels(List<CityBean.Province> provinces) {
        List<CitySortModel> result = new ArrayList<>();
        for (CityBean.Province province : provinces) {
            CitySortModel model = new CitySortModel();
            model.code = province.code;
            model.level = province.level;
            model.provinceName = province.name;
            model.sortLetters = letterOf(province.name);
            // Child lists are created even when the source has no children, so later code can test
            // isEmpty without null checks.
            model.city = new ArrayList<>();
            if (province.children != null) {
                for (CityBean.Province.City city : province.children) {
                    CitySortModel.City cityModel = new CitySortModel.City();
                    cityModel.code = city.code;
                    cityModel.level = city.level;
                    cityModel.cityName = city.name;
                    cityModel.sortLetters = letterOf(city.name);
                    cityModel.district = new ArrayList<>();
                    if (city.children != null) {
                        for (CityBean.Province.City.District district : city.children) {
                            CitySortModel.City.District districtModel = new CitySortModel.City.District();
                            districtModel.code = district.code;
                            districtModel.level = district.level;
                            districtModel.districtName = district.name;
                            districtModel.sortLetters = letterOf(district.name);
                            cityModel.district.add(districtModel);
                        }
                    }
                    // Each level is sorted only after it is fully filled, so its letter flags
                    // follow the final order.
                    sortByLetter(cityModel.district, d -> d.districtName, d -> d.sortLetters, (d, show) -> d.isShowLetter = show);
                    model.city.add(cityModel);
                }
            }
            sortByLetter(model.city, c -> c.cityName, c -> c.sortLetters, (c, show) -> c.isShowLetter = show);
            result.add(model);
        }
        sortByLetter(result, p -> p.provinceName, p -> p.sortLetters, (p, show) -> p.isShowLetter = show);
        return result;
    }

    private interface Getter<T> {
        String get(T item);
    }

    private interface ShowLetter<T> {
        void set(T item, boolean show);
    }

    /**
     * Sorts in place by letter with String.compareTo, then by the names' Chinese collation, and
     * flags the first item of each letter run. "#" sorts before "A" because its character code is
     * lower. Example: letters A, A, B get flags true, false, true.
     */
    private static <T> void sortByLetter(List<T> list, Getter<T> name, Getter<T> letter, ShowLetter<T> showLetter) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(list, (a, b) -> {
            int byLetter = letter.get(a).compareTo(letter.get(b));
            return byLetter != 0 ? byLetter : collator.compare(name.get(a), name.get(b));
        });
        // Null so the first item always shows its letter.
        String last = null;
        for (T item : list) {
            showLetter.set(item, !letter.get(item).equals(last));
            last = letter.get(item);
        }
    }

    /**
     * Upper-case pinyin initial of a name ("北京市" gives "B"), its own first letter for a Latin
     * name, "#" otherwise.
     */
    private static String letterOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        // ASCII letters only, so "g" gives "G"; other characters go through the collator.
        if ((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        String head = String.valueOf(first);
        // Scans from the last bound down and stops at the first one the character does not sort
        // before; a character before every bound gets "#".
        for (int i = LETTER_BOUNDS.length() - 1; i >= 0; i--) {
            if (collator.compare(head, String.valueOf(LETTER_BOUNDS.charAt(i))) >= 0) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }

    /**
     * The picked address by names; a level without entries stays "".
     */
    public static class AddressInfo {
        /**
         * Defaults of "" mean a getter never returns null.
         */
        private String provinceName = "";
        private String cityName = "";
        private String districtName = "";

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }
    }

    /**
     * Called when a pick completes, just before the dialog closes.
     */
    public interface OnSelectAddressInfoListener {
        void onSelectAddressInfo(AddressInfo addressInfo);
    }
}
