/*
 * Lets the user pick a move-out or move-in address on a map and a floor from a dialog, then
 * returns address, latLonPoint and floor to the caller as an OK result. initView reads the "type"
 * extra, defaulting to "out", to choose the title and prompt. onAddressMapClick starts the map
 * screen with request code 11, and onActivityResult stores that screen's reply. onFloorSelected
 * stores the floor, and onAddressSubmitClick sends the result only once all three values are set.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.base.BaseActivity;
import cn.cylatix.move.customer.databinding.ActivityAddressSelectBinding;
import cn.cylatix.move.customer.widget.dialog.FloorSelectDialog;

/**
 * 地址选择
 */
public class AddressSelectActivity extends BaseActivity<ActivityAddressSelectBinding> implements FloorSelectDialog.OnFloorSelectListener {

    public String address;
    public String latLonPoint;
    /**
     * -1 means no floor chosen yet, and onAddressSubmitClick refuses to submit while it stays -1.
     * 0 is a valid choice and shows the whole-way-elevator label.
     */
    public int floor = -1;
    public String addressType;
    public FloorSelectDialog floorDialog;

    @Override
    public int getLayoutId() {
        return 2131492893;
    }

    @Override
    public void initView() {
        addressType = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(addressType)) addressType = "out";

        binding.titleBar.title.setText(getString(addressType.equals("out") ? 2131624042 : 2131624039));
        binding.tvAddress.setText(addressType.equals("out") ? "从哪里搬出？" : "从哪里搬入？");
    }

    public void onSelectFloorClick(View view) {
        // The dialog is built once and reused on later clicks.
        if (floorDialog == null) floorDialog = new FloorSelectDialog(this, this);
        floorDialog.listener = this;
        floorDialog.show();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onFloorSelected(int floor) {
        this.floor = floor;
        binding.tvFloor.setText(floor == 0 ? "全程电梯" : floor + "层");
        binding.tvFloor.setTextColor(getResources().getColor(2131099683));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled or empty reply leaves the previous address in
        // place.
        if (data != null && resultCode == -1) {
            if (requestCode == 11) {
                address = data.getStringExtra("address");
                latLonPoint = data.getStringExtra("latLonPoint");

                if (!TextUtils.isEmpty(address)) {
                    binding.tvAddress.setText(address);
                    binding.tvAddress.setTextColor(getResources().getColor(2131099683));
                }
            }
        }
    }

    public void onAddressMapClick(View view) {
        startActivityForResult(new Intent(this, AddressMapActivity.class), 11);
    }

    public void onAddressSubmitClick(View view) {
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(latLonPoint) || floor == -1) return;
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("latLonPoint", latLonPoint);
        intent.putExtra("floor", floor);
        setResult(-1, intent);
        finish();
    }
}
