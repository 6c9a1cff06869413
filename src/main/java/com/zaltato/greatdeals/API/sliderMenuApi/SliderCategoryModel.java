/*
 * Holds one category entry for a slider menu, with three independent sets of values under no
 * prefix, child_ and subchild, plus flags and two lists of further entries, so entries can nest
 * into a tree. Apart from setListChild, each accessor only reads or writes its field, and nothing
 * ties the three sets or the flags to one another or to the lists' contents. Two static fields,
 * listDataHeader and listHashMap, belong to the class rather than to an entry, so every entry and
 * caller shares them and can replace them.
 */
package com.zaltato.greatdeals.API.sliderMenuApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SliderCategoryModel {

    /**
     * Ids, positions, levels and active states are all kept as Strings. A caller comparing
     * positions as text gets "10" before "9", so numbers must be parsed first, and a null or
     * non-numeric value must be handled.
     */
    private String category_id;
    private String parent_id;
    private String name;
    private String is_active;
    private String position;
    private String level;
    private String child_category_id;
    private String child_parent_id;
    private String child_name;
    private String child_is_active;
    private String child_position;
    private String child_level;
    /**
     * IsParent, IsExPandable and subchild_isparent are Boolean objects that start as null, so
     * unboxing one that was never set throws NullPointerException, while ishavingChildren is a
     * primitive that starts as false.
     */
    private Boolean IsParent;
    private boolean ishavingChildren;
    private Boolean IsExPandable;
    /**
     * Unlike listChild, this list is public and its setter keeps the caller's list itself, so
     * changes made through either reference show in both.
     */
    public List<SliderCategoryModel> subchildren;
    private List<SliderCategoryModel> listChild;
    private String subchildcategory_id;
    private String subchildparent_id;
    private String subchildname;
    private String subchildis_active;
    private Boolean subchild_isparent;
    private String subchild_level;
    /**
     * Shared across all entries and null until assigned, so code that reads these must set them
     * first or check for null.
     */
    public static List<SliderCategoryModel> listDataHeader;
    public static HashMap<String, List<SliderCategoryModel>> listHashMap = null;

    /**
     * Returns the internal copy made by setListChild, so changes to it alter this entry's list. It
     * stays null until a non-null list is set.
     */
    public List<SliderCategoryModel> getListChild() {
        return listChild;
    }

    /**
     * Copies the given entries into a fresh list, so the caller's list can change afterwards
     * without affecting this one. A null argument leaves the current list as it is.
     */
    public void setListChild(List<SliderCategoryModel> listChild) {
        if (listChild != null) {
            this.listChild = new ArrayList<>();
            this.listChild.addAll(listChild);
        }
    }

    /**
     * Returns the stored reference, not a copy, so changes to it alter this entry's subchildren.
     */
    public List<SliderCategoryModel> getSubchildren() {
        return subchildren;
    }

    public void setSubchildren(List<SliderCategoryModel> subchildren) {
        this.subchildren = subchildren;
    }

    public String getSubchildis_active() {
        return subchildis_active;
    }

    public void setSubchildis_active(String subchildis_active) {
        this.subchildis_active = subchildis_active;
    }

    public String getSubchildname() {
        return subchildname;
    }

    public void setSubchildname(String subchildname) {
        this.subchildname = subchildname;
    }

    public String getSubchildparent_id() {
        return subchildparent_id;
    }

    public void setSubchildparent_id(String subchildparent_id) {
        this.subchildparent_id = subchildparent_id;
    }

    public String getSubchildcategory_id() {
        return subchildcategory_id;
    }

    public void setSubchildcategory_id(String subchildcategory_id) {
        this.subchildcategory_id = subchildcategory_id;
    }

    public String getSubchild_level() {
        return subchild_level;
    }

    public void setSubchild_level(String subchild_level) {
        this.subchild_level = subchild_level;
    }

    public Boolean getSubchild_isparent() {
        return subchild_isparent;
    }

    public void setSubchild_isparent(Boolean subchild_isparent) {
        this.subchild_isparent = subchild_isparent;
    }

    public boolean ishavingChildren() {
        return ishavingChildren;
    }

    public void setIshavingChildren(boolean ishavingChildren) {
        this.ishavingChildren = ishavingChildren;
    }

    public Boolean getIsExPandable() {
        return IsExPandable;
    }

    public void setIsExPandable(Boolean isExPandable) {
        IsExPandable = isExPandable;
    }

    public Boolean getIsParent() {
        return IsParent;
    }

    public void setIsParent(Boolean isParent) {
        IsParent = isParent;
    }

    public String getChild_category_id() {
        return child_category_id;
    }

    public void setChild_category_id(String child_category_id) {
        this.child_category_id = child_category_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getChild_is_active() {
        return child_is_active;
    }

    public void setChild_is_active(String child_is_active) {
        this.child_is_active = child_is_active;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getChild_level() {
        return child_level;
    }

    public void setChild_level(String child_level) {
        this.child_level = child_level;
    }

    public String getChild_parent_id() {
        return child_parent_id;
    }

    public void setChild_parent_id(String child_parent_id) {
        this.child_parent_id = child_parent_id;
    }

    public String getChild_position() {
        return child_position;
    }

    public void setChild_position(String child_position) {
        this.child_position = child_position;
    }



    /**
     * is_active is text, not a flag, so turning it into true or false is left to the caller.
     */
    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
