/*
 * Captures List<AddressBeanExternal> in a TypeToken subclass so Gson can parse a JSON address list
 * and keep its element type.
 */
package app.address;

import com.google.gson.reflect.TypeToken;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.model.result.AddressBeanExternal;

import java.util.List;

/**
 * 地址列表的Gson解析类型
 */
public class AddressListToken extends TypeToken<List<AddressBeanExternal>> {
    /**
     * The activity argument is not used; the element type comes from the subclass declaration
     * itself.
     */
    public AddressListToken(AddressActivity activity) {
        super();
    }
}
