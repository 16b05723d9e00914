package com.dalvafen.device.pojo.door;

import java.util.List;

/** A region of assets/regions_tree.json: its code, its name and the regions within it. */
public class RegionInfo {
    private String area_code;
    private String region_name;
    private List<RegionInfo> children;

    public String getArea_code() {
        return area_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<RegionInfo> getChildren() {
        return children == null ? java.util.Collections.emptyList() : children;
    }
}
