/*
 * Supplies the key names for reading a slider-menu category response, each field holding a string
 * equal to its own name. getinstance makes the single private instance on first call and reuses
 * it.
 */
package com.zaltato.greatdeals.API.sliderMenuApi;

public class SliderCategoryConst {
    //TAGS FOR SLIDER MENU
    private static SliderCategoryConst obj;
    public String
            pkg_type = "pkg_type", response = "response", returnCode = "returnCode", result = "result", resultText = "resultText",
            category_id = "category_id", parent_id = "parent_id", name = "name", is_active = "is_active", position = "position",
            level = "level", children = "children";

    public static SliderCategoryConst getinstance() {
        if (obj == null)
            obj = new SliderCategoryConst();
        return obj;
    }
    private SliderCategoryConst(){

    }

}
