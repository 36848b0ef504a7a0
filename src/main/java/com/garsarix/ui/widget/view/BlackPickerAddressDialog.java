package com.garsarix.ui.widget.view;

import com.garsarix.R;
import com.garsarix.model.CityBean;

/**
 * The address picker in the dark colours of the NFT screens.
 */
public class BlackPickerAddressDialog extends PickerAddressDialog {

    public static BlackPickerAddressDialog newInstance(CityBean cityBean) {
        BlackPickerAddressDialog dialog = new BlackPickerAddressDialog();
        dialog.setArguments(arguments(cityBean));
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_black_picker_address;
    }
}
