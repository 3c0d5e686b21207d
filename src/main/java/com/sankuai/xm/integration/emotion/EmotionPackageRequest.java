/*
 * Sends a map of package ids to version strings as a JSON body and lets the network layer fold
 * several such requests together. Merging copies the source's entries into the target's map under
 * the owning request's lock. The merge key is the URL, so only requests to the same URL combine.
 * buildJsonBody snapshots the map under the lock, and canMerge stops accepting merges once the map
 * reaches half of maxMergeCount.
 */
package com.sankuai.xm.integration.emotion;

import com.sankuai.xm.base.BaseRequest;
import com.sankuai.xm.base.util.StringUtils;
import com.sankuai.xm.network.NetworkRequest;
import com.sankuai.xm.network.httpurlconnection.merge.RequestMerger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmotionPackageRequest extends BaseRequest {
    private Map<String, String> packages;
    /**
     * Static and mutable, so one value applies to all instances; with 20, canMerge refuses once a
     * map holds 10 entries, and integer division makes 21 give the same limit.
     */
    public static int maxMergeCount = 20;

    private final class MergeHandler implements RequestMerger {
        MergeHandler() {
        }

        @Override
        public void merge(NetworkRequest source, NetworkRequest target) {
            if ((source instanceof EmotionPackageRequest) && (target instanceof EmotionPackageRequest)) {
                synchronized (EmotionPackageRequest.this) {
                    if (((EmotionPackageRequest) target).packages == null) {
                        ((EmotionPackageRequest) target).packages = new HashMap<>();
                    }
                    if (((EmotionPackageRequest) source).packages != null) {
                        ((EmotionPackageRequest) target).packages.putAll(((EmotionPackageRequest) source).packages);
                    }
                }
            }
        }

        @Override
        public String getKey() {
            return EmotionPackageRequest.this.getUrl();
        }

        @Override
        public long getDelay() {
            return 500L;
        }
    }

    public EmotionPackageRequest(String url, Map<String, String> packages) {
        super(url, null);
        this.packages = packages;
        setMerger(new MergeHandler());
    }

    @Override
    protected JSONObject buildJsonBody() throws JSONException {
        Map<String, String> map;
        JSONObject body = new JSONObject();
        JSONObject packagesJson = new JSONObject();
        body.put("packages", packagesJson);
        synchronized (this) {
            // Copying under the lock lets the loop run without racing a concurrent merge; an empty
            // or null map yields {"packages":{}}.
            map = this.packages != null && this.packages.size() > 0 ? new HashMap<>(this.packages) : null;
        }
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                JSONObject packageJson = new JSONObject();
                // For {"12":"3", "15":""} this produces {"12":{"ver":"3"},"15":{}}; a null key
                // becomes "null" through string concatenation.
                if (!StringUtils.isEmpty(entry.getValue())) {
                    packageJson.put("ver", entry.getValue());
                }
                packagesJson.put("" + entry.getKey(), packageJson);
            }
        }
        return body;
    }

    @Override
    public boolean canMerge() {
        boolean mergeable;
        synchronized (this) {
            mergeable = this.packages == null || this.packages.size() < maxMergeCount / 2;
        }
        return mergeable && super.canMerge();
    }
}
