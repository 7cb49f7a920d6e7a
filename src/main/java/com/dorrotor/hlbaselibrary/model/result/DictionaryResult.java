/*
 * Holds one dictionary entry: its name, its code and a list of Dictionary items used as selectable
 * options. Dictionary implements TitledItem by returning text as the title and disabled as the
 * disabled state, and it is Serializable. Every Dictionary constructor sets id and text; the
 * longer ones also set isChosen and disabled. Fields a constructor does not set keep their
 * defaults: false for the booleans and 0 for orderBy, indentNum and selected.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.hlbaselibrary.model.BaseDictionary;

import app.ui.item.TitledItem;

import java.io.Serializable;
import java.util.List;

/**
 * 字典数据
 */
public class DictionaryResult extends BaseDictionary {

    public String entryName;
    public String entryCode;
    /**
     * Holds the item list by reference: setItems stores the given list and getItems returns that
     * same list, null when unset.
     */
    public List<Dictionary> items;

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getEntryCode() {
        return entryCode;
    }

    public void setEntryCode(String entryCode) {
        this.entryCode = entryCode;
    }

    public List<Dictionary> getItems() {
        return items;
    }

    public void setItems(List<Dictionary> items) {
        this.items = items;
    }

    /**
     * 用于主要展示
     */
    public static class Dictionary extends BaseDictionary implements Serializable, TitledItem {
        /**
         * Dictionary declares no no-argument constructor, so every instance must be created with
         * at least an id and a text.
         */
        public String id;
        public String text;
        public int orderBy;
        public int indentNum;
        /**
         * A boolean choice flag kept separately from the int selected field; neither setter
         * changes the other.
         */
        public boolean isChosen = false;
        public int selected;
        public boolean disabled;
        /**
         * Starts false and changes only through setRedRot or direct field assignment.
         */
        public boolean isRedRot = false;

        public Dictionary(String id,String text){
            super();
            this.id=id;
            this.text=text;
        }
        public Dictionary(String id ,String text,boolean isChosen){
            super();
            this.id=id;
            this.text=text;
            this.isChosen=isChosen;
        }
        public Dictionary(String id, String text, boolean isChosen, boolean disabled){
            super();
            this.id=id;
            this.text=text;
            this.isChosen=isChosen;
            this.disabled = disabled;
        }
        /**
         * Satisfies TitledItem by returning the disabled field, which only the four-argument
         * constructor or setDisabled can set to true.
         */
        @Override
        public boolean isDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The TitledItem title is the text field itself, so setText changes what a list shows for
         * this item.
         */
        @Override
        public String getTitle() {
            return this.text;
        }


        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(int orderBy) {
            this.orderBy = orderBy;
        }

        public int getIndentNum() {
            return indentNum;
        }

        public void setIndentNum(int indentNum) {
            this.indentNum = indentNum;
        }

        public boolean isChosen() {
            return isChosen;
        }

        /**
         * The method isChosen() and the field isChosen share one name, which Java allows; this
         * setter writes the field.
         */
        public void setChosen(boolean chosen) {
            isChosen = chosen;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public boolean isRedRot() {
            return isRedRot;
        }

        public void setRedRot(boolean redRot) {
            isRedRot = redRot;
        }


    }
}
