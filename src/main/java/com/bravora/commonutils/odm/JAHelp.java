package com.bravora.commonutils.odm;

import java.io.Serializable;
import java.util.List;

/**
 * A help page of the product config: named pages of rows, each row a list of text or picture
 * items.
 */
public class JAHelp {

    public static class HelpsBean implements Serializable {
        private String name;
        private List<List<RowsBean>> rows;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<List<RowsBean>> getRows() {
            return rows;
        }

        public void setRows(List<List<RowsBean>> rows) {
            this.rows = rows;
        }

        /**
         * A text (type 0: value is the text, with size and colour) or a picture (type 1: value is
         * the picture's resource name).
         */
        public static class RowsBean implements Serializable {
            private int type;
            private String value;
            private String textSize;
            private String textColor;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getTextSize() {
                return textSize;
            }

            public void setTextSize(String textSize) {
                this.textSize = textSize;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }
        }
    }
}
