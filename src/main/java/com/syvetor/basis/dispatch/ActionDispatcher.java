package com.syvetor.basis.dispatch;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

/** Carries out an action given as JSON: {"path": route} opens the page of that route. */
public final class ActionDispatcher {
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(String json) {
        try {
            String path = new JSONObject(json).optString("path");
            if (!path.isEmpty()) {
                ARouter.getInstance().build(path).navigation();
            }
        } catch (JSONException e) {
            // no action
        }
    }
}
