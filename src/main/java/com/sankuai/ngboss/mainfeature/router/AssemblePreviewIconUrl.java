/*
 * Builds a custom-scheme deep link for an image preview page, with routerUrl as the path and the
 * preview options as query parameters. The constructor is package-private, so callers outside the
 * package fill in the nested builder and call build(), then read the link from toString(). Boolean
 * options are stored as "true" or "false" strings.
 */
package com.sankuai.ngboss.mainfeature.router;

import android.net.Uri;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;

public class AssemblePreviewIconUrl {
    private String responseType;
    private String imageUrl;
    private String name;
    private String multimedias;
    private String editPermission;
    private String fromMRN;
    private String fixedRatio;
    private String fromBridge;
    private String routerUrl;


    /**
     * Takes the values exactly as the builder collected them; fields that were never set stay
     * null.
     */
    AssemblePreviewIconUrl(String responseType, String imageUrl, String name, String multimedias, String editPermission, String fromMRN, String fixedRatio, String fromBridge, String routerUrl) {
        this.responseType = responseType;
        this.imageUrl = imageUrl;
        this.name = name;
        this.multimedias = multimedias;
        this.editPermission = editPermission;
        this.fromMRN = fromMRN;
        this.fixedRatio = fixedRatio;
        this.fromBridge = fromBridge;
        this.routerUrl = routerUrl;
    }

    /**
     * Only imageUrl, name and multimedias are URI-encoded, and the other values are inserted as
     * they are, so a null one shows up as the text "null". A null name becomes an empty value. An
     * empty multimedias becomes "[]", and a value such as {a},{b} is wrapped as [{a},{b}] before
     * encoding. fixedRatio is left out entirely when empty. The link always ends with a trailing
     * "&".
     */
    @Override
    public String toString() {
        StringBuilder previewIconBuilder = new StringBuilder();
        previewIconBuilder.append("erpbosspro-lightboat")
                .append("://erp.vendor.example")
                .append(routerUrl + "?")
                .append("responseType=" + responseType + "&")
                .append("imageUrl=" + Uri.encode(imageUrl) + "&")
                .append("name=" + (name == null ? "" : Uri.encode(name)) + "&")
                .append("multimedias=" + Uri.encode(StringUtils.isEmpty(multimedias) ? "[]" : "[" + multimedias + "]") + "&")
                .append("editPermission=" + editPermission + "&")
                .append("fromMRN=" + fromMRN + "&")
                .append(StringUtils.isNotEmpty(fixedRatio) ? "fixedRatio=" + fixedRatio + "&" : "")
                .append("fromBridge=" + fromBridge + "&");
        return previewIconBuilder.toString();
    }

    /**
     * Collects the parameters in any order; nothing is checked until toString runs on the built
     * object.
     */
    public static class AssemblePreviewIconUrlBuilder {
        private String responseType;
        private String imageUrl;
        private String name;
        private String multimedias;
        private String editPermission;
        private String fromMRN;
        private String fixedRatio;
        private String fromBridge;
        private String routerUrl;

        public AssemblePreviewIconUrlBuilder setResponseType(String responseType) {
            this.responseType = responseType;
            return this;
        }

        public AssemblePreviewIconUrlBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public AssemblePreviewIconUrlBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public AssemblePreviewIconUrlBuilder setMultimedias(String multimedias) {
            this.multimedias = multimedias;
            return this;
        }

        /**
         * The boolean is turned into the text "true" or "false" for the query string.
         */
        public AssemblePreviewIconUrlBuilder setEditPermission(boolean editPermission) {
            this.editPermission = editPermission + "";
            return this;
        }

        public AssemblePreviewIconUrlBuilder setFromMRN(String fromMRN) {
            this.fromMRN = fromMRN;
            return this;
        }

        public AssemblePreviewIconUrlBuilder setFixedRatio(String fixedRatio) {
            this.fixedRatio = fixedRatio;
            return this;
        }

        public AssemblePreviewIconUrlBuilder setFromBridge(boolean fromBridge) {
            this.fromBridge = fromBridge + "";
            return this;
        }

        public AssemblePreviewIconUrlBuilder setRouterUrl(String routerUrl) {
            this.routerUrl = routerUrl;
            return this;
        }

        public AssemblePreviewIconUrl build() {
            return new AssemblePreviewIconUrl(responseType, imageUrl, name, multimedias, editPermission, fromMRN, fixedRatio, fromBridge, routerUrl);
        }

        /**
         * Debug text for the builder's state only; it is not the link, which comes from the built
         * object's toString.
         */
        @Override
        public String toString() {
            return "AssemblePreviewIconUrlBuilder{" +
                    ", responseType='" + responseType + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", name='" + name + '\'' +
                    ", multimedias='" + multimedias + '\'' +
                    ", editPermission='" + editPermission + '\'' +
                    ", fromMRN='" + fromMRN + '\'' +
                    ", fixedRatio='" + fixedRatio + '\'' +
                    ", fromBridge='" + fromBridge + '\'' +
                    ", routerUrl='" + routerUrl + '\'' +
                    '}';
        }
    }
}
