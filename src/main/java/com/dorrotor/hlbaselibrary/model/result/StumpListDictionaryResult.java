/*
 * Describes one dictionary entry with its code, entry code, name, parent code, ordering, and
 * selected and selectable states, each paired with a text form. Child entries of the same type can
 * be nested in items to form a tree. The class extends BaseDictionary and overrides the dict code
 * and name accessors so they read and write the fields declared here. isChosen is a separate
 * boolean kept beside the int selected and selectable values, and it is set only through the
 * constructor or setChosen.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.hlbaselibrary.model.BaseDictionary;

import java.util.List;

/**
 * @Description: stump/list字典专用
 */
public class StumpListDictionaryResult extends BaseDictionary {
    public int orderBy;
    public String dictCode;
    public String entryCode;
    public String dictName;
    public String parentCode;
    public int selected;
    public String selected_;
    public int selectable;
    public String selectable_;
    public List<StumpListDictionaryResult> items;
    public boolean isChosen;

    /**
     * The only constructor requires the code, name and chosen state. Every other field starts at
     * its Java default, so items is null and orderBy is 0 until they are set.
     */
    public StumpListDictionaryResult(String dictCode, String dictName,boolean isChosen) {
        this.dictCode = dictCode;
        this.dictName = dictName;
        this.isChosen=isChosen;
    }

    public int getOrderBy() {
        return orderBy;
    }

    @Override
    public String getDictCode() {
        return dictCode;
    }

    public String getEntryCode() {
        return entryCode;
    }

    @Override
    public String getDictName() {
        return dictName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public int getSelected() {
        return selected;
    }

    public String getSelected_() {
        return selected_;
    }

    public int getSelectable() {
        return selectable;
    }

    public String getSelectable_() {
        return selectable_;
    }

    /**
     * Returns null for an entry built by the constructor unless setItems was called. Code walking
     * the tree must handle that case before iterating.
     */
    public List<StumpListDictionaryResult> getItems() {
        return items;
    }

    public boolean isChosen() {
        return isChosen;
    }

    /**
     * Changes only isChosen. selected and selected_ keep their values.
     */
    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public void setEntryCode(String entryCode) {
        this.entryCode = entryCode;
    }

    @Override
    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSelected_(String selected_) {
        this.selected_ = selected_;
    }

    public void setSelectable(int selectable) {
        this.selectable = selectable;
    }

    public void setSelectable_(String selectable_) {
        this.selectable_ = selectable_;
    }

    public void setItems(List<StumpListDictionaryResult> items) {
        this.items = items;
    }
}
