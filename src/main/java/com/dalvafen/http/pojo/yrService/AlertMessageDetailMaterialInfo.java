package com.dalvafen.http.pojo.yrService;

import java.util.List;

/**
 * The ad materials of one placement, as the material service answers them.
 */
public class AlertMessageDetailMaterialInfo {
    private String adPlacement;
    private List<MaterialList> materialList;

    public String getAdPlacement() {
        return adPlacement;
    }

    public List<MaterialList> getMaterialList() {
        return materialList;
    }

    /** One material: an image and the link it opens. */
    public static class MaterialList {
        private String imageUrl;
        private String jumpLink;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpLink() {
            return jumpLink;
        }
    }
}
