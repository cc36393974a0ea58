/*
 * Holds the whole old home-page reply as nested beans that have getters only; nothing in this
 * class sets a value. The three banner types extend SimpleBannerInfo and hand their Image to the
 * banner as its URL. The new-book and free-book items implement Parcelable, so a list of them can
 * travel in a Bundle or an Intent. The remaining nested types are plain item shapes with the same
 * text fields.
 */
package com.sylerex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.ArrayList;

/**
 * The old home page (api.home): banners, recommended categories, new and free books, category
 * sections and speakers. All values are strings, PlayNum included (it goes straight to setText).
 */
public class HomeIndexInfoBean {

    /**
     * The top carousel; each entry's getXBannerUrl gives the image that the banner shows.
     */
    private ArrayList<CarouselListBean> CarouselList;
    private ArrayList<BannerListBean> BannerList;
    private ArrayList<ThirdAdListBean> ThirdAdList;
    /**
     * A single object, not a list: one category that carries its own BookList.
     */
    private FirstRecommendBookListBean FirstRecommendBookList;
    private SecondRecommendBookListBean SecondRecommendBookList;
    /**
     * Holds pages of books, not a flat list; see NewBookListBean.DataList.
     */
    private NewBookListBean NewBookList;
    private FreeBookListBean FreeBookList;
    /**
     * One entry per category section, in the reply's order.
     */
    private ArrayList<CategoryBookListBean> CategoryBookList;
    /**
     * A title plus speakers, kept apart from BigCoffeeListBean's list.
     */
    private AuthorlListBean AuthorlList;

    /**
     * Returns the list itself, so a change made by a caller shows in this bean.
     */
    public ArrayList<CarouselListBean> getCarouselList() {
        return CarouselList;
    }

    public ArrayList<BannerListBean> getBannerList() {
        return BannerList;
    }

    public ArrayList<ThirdAdListBean> getThirdAdList() {
        return ThirdAdList;
    }

    public FirstRecommendBookListBean getFirstRecommendBookList() {
        return FirstRecommendBookList;
    }

    public SecondRecommendBookListBean getSecondRecommendBookList() {
        return SecondRecommendBookList;
    }

    public NewBookListBean getNewBookList() {
        return NewBookList;
    }

    public FreeBookListBean getFreeBookList() {
        return FreeBookList;
    }

    public ArrayList<CategoryBookListBean> getCategoryBookList() {
        return CategoryBookList;
    }

    public AuthorlListBean getAuthorlList() {
        return AuthorlList;
    }

    /**
     * Top carousel entry. Type: "1" book, "2" video, "3" web page (LinkUrl).
     */
    public static class CarouselListBean extends SimpleBannerInfo {

        /**
         * Text, so compare it with "1", "2" or "3" using equals.
         */
        private String Type;
        private String Id;
        private String LinkUrl;
        /**
         * The cover image URL; getXBannerUrl returns it as well.
         */
        private String Image;

        public String getType() {
            return Type;
        }

        public String getId() {
            return Id;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getImage() {
            return Image;
        }

        /**
         * The banner library asks this for what to load, so returning Image makes the entry show
         * its cover picture.
         */
        @Override
        public Object getXBannerUrl() {
            return Image;
        }
    }

    /**
     * Second banner entry, as CarouselListBean.
     */
    public static class BannerListBean extends SimpleBannerInfo {

        private String Type;
        private String Id;
        private String LinkUrl;
        private String Image;

        public String getType() {
            return Type;
        }

        public String getId() {
            return Id;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getImage() {
            return Image;
        }

        /**
         * The same image source as the carousel entries.
         */
        @Override
        public Object getXBannerUrl() {
            return Image;
        }
    }

    /**
     * Ad banner entry under the seventh category, as CarouselListBean.
     */
    public static class ThirdAdListBean extends SimpleBannerInfo {

        private String Type;
        private String Id;
        private String LinkUrl;
        private String Image;

        public String getType() {
            return Type;
        }

        public String getId() {
            return Id;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getImage() {
            return Image;
        }

        /**
         * Image again, so all three banner types load alike.
         */
        @Override
        public Object getXBannerUrl() {
            return Image;
        }
    }

    /**
     * First recommended category (the parents' reading row) with its books.
     */
    public static class FirstRecommendBookListBean {

        private String Id;
        private String Name;
        private String Title;
        /**
         * The category's books, in the reply's order.
         */
        private ArrayList<BookListBean> BookList;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getTitle() {
            return Title;
        }

        public ArrayList<BookListBean> getBookList() {
            return BookList;
        }

        /**
         * One book of the first category: id, name, cover and tag, all as text.
         */
        public static class BookListBean {

            private String Id;
            private String Name;
            private String Image;
            /**
             * Free text as sent; nothing here restricts its values.
             */
            private String Tag;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getTag() {
                return Tag;
            }
        }
    }

    /**
     * Second recommended category.
     */
    public static class SecondRecommendBookListBean {

        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        /**
         * An item shape with the same five fields as BottomBookListBean.DataListBeanXXX and
         * CategoryBookListBean.DataListBeanXXXX.
         */
        public static class BookListBeanX {

            private String Name;
            private String Image;
            private String Intro;
            private String PlayNum;
            private String Tag;

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getIntro() {
                return Intro;
            }

            public String getPlayNum() {
                return PlayNum;
            }

            public String getTag() {
                return Tag;
            }
        }
    }

    /**
     * New books, in pages (a list of lists).
     */
    public static class NewBookListBean {

        private String Title;
        /**
         * The outer list holds the pages and each inner list holds one page's books. Each inner
         * list is what HomeRecommendNewBookFragment.newInstance takes, so three inner lists make
         * three pages.
         */
        private ArrayList<ArrayList<DataListBeanX>> DataList;

        public String getTitle() {
            return Title;
        }

        public ArrayList<ArrayList<DataListBeanX>> getDataList() {
            return DataList;
        }

        /**
         * Parcelable: the list is handed to HomeBookFreeReadMoreActivity in an Intent.
         */
        public static class DataListBeanX implements Parcelable {

            private String Id;
            private String Name;
            private String Image;
            private String Intro;
            private String PlayNum;
            private String Tag;

            /**
             * The only declared constructor. It reads the fields in the order writeToParcel wrote
             * them: Id, Name, Image, Intro, PlayNum, Tag. Changing one order without the other
             * shifts every later value into the wrong field.
             */
            protected DataListBeanX(Parcel in) {
                Id = in.readString();
                Name = in.readString();
                Image = in.readString();
                Intro = in.readString();
                PlayNum = in.readString();
                Tag = in.readString();
            }

            /**
             * Android looks up this public static CREATOR by name to rebuild the items, for
             * example when HomeRecommendNewBookFragment.onCreate reads its list back with
             * getParcelableArrayList.
             */
            public static final Creator<DataListBeanX> CREATOR = new Creator<DataListBeanX>() {
                @Override
                public DataListBeanX createFromParcel(Parcel in) {
                    // Called once per item as a list is read back.
                    return new DataListBeanX(in);
                }

                @Override
                public DataListBeanX[] newArray(int size) {
                    // Only sizes the array; its entries start out null.
                    return new DataListBeanX[size];
                }
            };

            @Override
            public int describeContents() {
                // 0, because none of the fields is a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the reads in the Parcel constructor, so a new field
                // goes into both at the same position. A null field survives, because writeString
                // and readString carry null as null.
                dest.writeString(Id);
                dest.writeString(Name);
                dest.writeString(Image);
                dest.writeString(Intro);
                dest.writeString(PlayNum);
                dest.writeString(Tag);
            }

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getIntro() {
                return Intro;
            }

            public String getPlayNum() {
                return PlayNum;
            }

            public String getTag() {
                return Tag;
            }
        }
    }

    /**
     * Free books.
     */
    public static class FreeBookListBean {

        private String Title;
        /**
         * A flat list, unlike NewBookList's pages.
         */
        private ArrayList<DataListBeanXX> DataList;

        public String getTitle() {
            return Title;
        }

        public ArrayList<DataListBeanXX> getDataList() {
            return DataList;
        }

        /**
         * Parcelable: the list is handed to HomeBookFreeReadMoreActivity in an Intent.
         */
        public static class DataListBeanXX implements Parcelable {

            private String Id;
            private String Name;
            private String Image;
            private String Intro;
            private String PlayNum;

            /**
             * Reads five fields in the order writeToParcel writes them; this item has no Tag.
             */
            protected DataListBeanXX(Parcel in) {
                Id = in.readString();
                Name = in.readString();
                Image = in.readString();
                Intro = in.readString();
                PlayNum = in.readString();
            }

            /**
             * Needed so that an ArrayList of these items can be put into a Bundle or an Intent and
             * read back.
             */
            public static final Creator<DataListBeanXX> CREATOR = new Creator<DataListBeanXX>() {
                @Override
                public DataListBeanXX createFromParcel(Parcel in) {
                    // Called once per item as a list is read back.
                    return new DataListBeanXX(in);
                }

                @Override
                public DataListBeanXX[] newArray(int size) {
                    return new DataListBeanXX[size];
                }
            };

            @Override
            public int describeContents() {
                // 0, because none of the fields is a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must mirror the constructor's reads: Id, Name, Image, Intro, PlayNum.
                dest.writeString(Id);
                dest.writeString(Name);
                dest.writeString(Image);
                dest.writeString(Intro);
                dest.writeString(PlayNum);
            }

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getIntro() {
                return Intro;
            }

            public String getPlayNum() {
                return PlayNum;
            }
        }
    }

    /**
     * Bottom book list; only its item type is used.
     */
    public static class BottomBookListBean {

        /**
         * The same five fields as SecondRecommendBookListBean.BookListBeanX.
         */
        public static class DataListBeanXXX {

            private String Name;
            private String Image;
            private String Intro;
            private String PlayNum;
            private String Tag;

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getIntro() {
                return Intro;
            }

            public String getPlayNum() {
                return PlayNum;
            }

            public String getTag() {
                return Tag;
            }
        }
    }

    /**
     * One category section: Name is its heading, Title its summary line.
     */
    public static class CategoryBookListBean {

        private String Name;
        private String Title;

        public String getName() {
            return Name;
        }

        public String getTitle() {
            return Title;
        }

        /**
         * The item shape for a section's books, with the same five fields as BookListBeanX.
         */
        public static class DataListBeanXXXX {

            private String Name;
            private String Image;
            private String Intro;
            private String PlayNum;
            private String Tag;

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getIntro() {
                return Intro;
            }

            public String getPlayNum() {
                return PlayNum;
            }

            public String getTag() {
                return Tag;
            }
        }
    }

    /**
     * The speakers ("大咖").
     */
    public static class AuthorlListBean {

        private String Title;
        /**
         * Speakers with Id and Name only, in the reply's order.
         */
        private ArrayList<DataListBean> DataList;

        public String getTitle() {
            return Title;
        }

        public ArrayList<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {

            /**
             * A text id, as in BigCoffeeListBean.DataListBean.
             */
            private String Id;
            private String Name;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
