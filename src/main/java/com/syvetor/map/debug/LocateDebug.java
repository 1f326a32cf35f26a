/*
 * Builds a debug-tool page for the map module with three entries. The first is a button that
 * fetches the current location and toasts its address. The second is an edit field that runs a POI
 * search on the entered text. The third is a button that opens a map test page. All three act
 * through the MapManager and MapPageJumpManager companions, and the items are appended in that
 * order to a DebugModel titled with a decoded label.
 */
package com.syvetor.map.debug;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.callback.Callback;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.debugtool.model.DebugModel;
import com.syvetor.debugtool.model.subitem.DebugModelItem;
import com.syvetor.debugtool.model.subitem.DebugModelItemButtonFac;
import com.syvetor.debugtool.model.subitem.DebugModelItemEditFac;
import com.syvetor.map.search.PoiSearchModel;
import com.syvetor.map.manager.MapManager;
import com.syvetor.map.manager.MapPageJumpManager;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.map.geolocation.TencentLocation;

import java.util.List;

public class LocateDebug {
    public static DebugModel buildDebugModel(){
        DebugModelItem locationItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // Passes one callback that receives a TencentLocation on success and one that
                // receives a String on failure; both toast on the app context, not the click
                // context.
                MapManager.Companion.getInstance().getCurrentLocation(false, new Callback<TencentLocation>() {
                    @Override
                    public void onResult(TencentLocation result) {
                        ToastUtils.showToast(AppContextProvider.getContext(),result.getAddress());
                    }
                }, new Callback<String>() {
                    @Override
                    public void onResult(String result) {
                        // The failure string passed in is ignored; this toast always shows the
                        // same decoded text.
                        ToastUtils.showToast(AppContextProvider.getContext(),StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        });

        DebugModelItem searchItem = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("",
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String text) {
                // Null or empty input starts no search, yet the method still returns true below.
                if (!TextUtils.isEmpty(text)) {
                    MapManager.Companion.getInstance().searchPoi(text, new Callback<List<PoiSearchModel.SearchResultItem>>() {
                        @Override
                        public void onResult(List<PoiSearchModel.SearchResultItem> result) {
                            // A null result list shows a decoded notice toast.
                            if (result == null){
                                ToastUtils.showToast(AppContextProvider.getContext(),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }else{
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                result.toString();
                            }
                        }
                    });
                }
                return true;
            }
        });
        // Opens the test page directly; the click context is not used.
        DebugModelItem jumpItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                MapPageJumpManager.Companion.openTestPage();
            }
        });
        // Prepare runs each time the model is built, before any of the click handlers above can
        // fire.
        MapManager.Companion.getInstance().prepare();
        // Items appear in append order: location, search, then jump.
        DebugModel debugModel = DebugModel.newDebugModel(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(locationItem)
                .appendItem(searchItem)
                .appendItem(jumpItem);
        return debugModel;
    }
}
