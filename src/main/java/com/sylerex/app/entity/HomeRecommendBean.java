/*
 * Holds a response made of an int code, a message and a list of recommendation groups. Each group
 * has an Id, name, title, a more-link and a list of child entries. RecommendItem and ChildItem are
 * inner, non-static classes, so each ChildItem belongs to an enclosing RecommendItem, and each
 * RecommendItem belongs to an enclosing HomeRecommendBean. Groups sort by their Id read as a
 * number through compareTo. Each child also serves as a banner entry whose path is its Image.
 */
package com.sylerex.app.entity;

import com.geek.banner.loader.BannerEntry;

import java.util.List;

public class HomeRecommendBean {
    /**
     * Reads 0 when never set, and msg and data read null; the class gives no code value a meaning
     * of its own.
     */
    private int code;
    private List<RecommendItem> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RecommendItem> getData() {
        return data;
    }

    public void setData(List<RecommendItem> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Because it is non-static, creating one needs an existing HomeRecommendBean, as in outer.new
     * RecommendItem().
     */
    public class RecommendItem implements Comparable<RecommendItem>{
        private String Id;
        private String Name;
        private String Title;
        private List<ChildItem> DataList;
        private String MoreLink;

        public String getMoreLink() {
            return MoreLink;
        }

        public void setMoreLink(String moreLink) {
            MoreLink = moreLink;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<ChildItem> getDataList() {
            return DataList;
        }

        public void setDataList(List<ChildItem> DataList) {
            this.DataList = DataList;
        }

        @Override
        public int compareTo(RecommendItem o) {
            // Orders by Id read as a decimal integer, so "3" sorts before "12" because 3 - 12 =
            // -9, while plain string order would put "12" first. A null or non-numeric Id on
            // either side throws NumberFormatException.
            return Integer.parseInt(Id) - Integer.parseInt(o.Id);
        }

        /**
         * Also non-static, so creating one needs a RecommendItem instance, which in turn sits
         * inside a HomeRecommendBean.
         */
        public class ChildItem implements BannerEntry {
            private String Image;
            private String RelatedId;
            private String Type;
            private String UseType;
            private String LinkUrl;
            private String Info;

            public String getRelatedId() {
                return RelatedId;
            }

            public void setRelatedId(String relatedId) {
                RelatedId = relatedId;
            }

            public String getType() {
                return Type;
            }

            public void setType(String type) {
                Type = type;
            }

            public String getUseType() {
                return UseType;
            }

            public void setUseType(String useType) {
                UseType = useType;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                LinkUrl = linkUrl;
            }

            public String getInfo() {
                return Info;
            }

            public void setInfo(String info) {
                Info = info;
            }

            @Override
            public Object getBannerPath(){
                // The banner path is the same Image string that getImage returns, and it is null
                // when Image was never set.
                return Image;
            }
            @Override
            public String getIndicatorText() {
                // Returns null for every entry, so no indicator text is ever supplied from here.
                return null;
            }
        }
    }
}
