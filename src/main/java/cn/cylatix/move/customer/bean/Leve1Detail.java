/*
 * Represents one option entry built from PetTravelSetResp records. It splits its message on a "+￥"
 * marker into a display name before the marker and a value after it. covertFrom fills id, message
 * (taken from the pet species) and tags, while getName and getShowValue read message. Gson maps
 * the JSON key "val" onto value.
 */
package cn.cylatix.move.customer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class Leve1Detail {
    private int id;
    private String message;
    private boolean selected;
    private String tags;
    @SerializedName("val")
    private int value;

    /**
     * Does not use the instance it is called on; a null origin gives an empty list, and each copy
     * keeps selected false and value 0.
     */
    public final List<Leve1Detail> covertFrom(List<PetTravelSetResp> origin) {
        ArrayList<Leve1Detail> result = new ArrayList<>();
        if (origin != null) {
            for (PetTravelSetResp it : origin) {
                Leve1Detail detail = new Leve1Detail();
                detail.id = it.getId();
                detail.message = it.getPetSpecies();
                detail.tags = it.getTags();
                result.add(detail);
            }
        }
        return result;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getName() {
        String temp = this.message;
        if (temp == null) {
            temp = "";
        }
        // A message without the marker is returned whole, and a null message becomes the empty
        // string.
        if (!StringsKt.contains(temp, "+￥", true)) {
            String str = this.message;
            return str != null ? str : "";
        }
        // Part before the "+￥" price suffix
        List parts = StringsKt.split(temp, new String[]{"+￥"}, false, 0);
        parts.isEmpty();
        // Example: "Cat+￥20" splits into "Cat" and "20", so this returns "Cat".
        return (String) parts.get(0);
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getShowValue() {
        String temp = this.message;
        if (temp == null) {
            temp = "";
        }
        boolean contains = StringsKt.contains(temp, "+￥", true);
        String empty = "";
        if (contains) {
            // Part after the "+￥" price suffix marker
            List parts = StringsKt.split(temp, new String[]{"+￥"}, false, 0);
            if (parts.isEmpty()) {
                return empty;
            }
            if (parts.size() < 2) {
                return empty;
            }
            // Example: "Cat+￥20" gives "20"; for "Cat+￥20+￥5" the unlimited split yields three
            // parts and only "20" is returned.
            return (String) parts.get(1);
        }
        return empty;
    }

    public final String getTags() {
        return this.tags;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * This overload ignores message and appends the suffix to value; for example, value 3 with add
     * "kg" gives "3kg".
     */
    public final String getName(String add) {
        return this.value + add;
    }
}
