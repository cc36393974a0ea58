/*
 * Models one page of the user's comments: paging data, the user's nickname and avatar, and a list
 * of entries. Each entry pairs a comment with the book it was made on. Entries hold a CommentBean
 * and a BookBean, both static nested classes, so each can be built on its own. Almost every value,
 * counts and ids included, is kept as a String, so any arithmetic or numeric comparison needs the
 * caller to parse first. Only Page, MaxPage and IsLike are ints.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

public class MineAcccountCommentInfoBean {
    /**
     * Page and MaxPage read 0 when never set, while Total, NickName and AvatarUrl read null.
     */
    private int Page;
    private String Total;
    private int MaxPage;
    /**
     * NickName and AvatarUrl are kept once at page level for the whole list; CommentBean has no
     * such fields of its own.
     */
    private String NickName;
    private String AvatarUrl;
    private ArrayList<DataListBean> DataList;

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public int getMaxPage() {
        return MaxPage;
    }

    public void setMaxPage(int MaxPage) {
        this.MaxPage = MaxPage;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public ArrayList<DataListBean> getDataList() {
        // Hands back the stored list, not a copy; it is null until set, so callers that loop over
        // it must check it first.
        return DataList;
    }

    public void setDataList(ArrayList<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * One list row made of a comment and the book it refers to; either one is null if it was never
     * set.
     */
    public static class DataListBean {
        private CommentBean Comment;
        private BookBean Book;

        public CommentBean getComment() {
            return Comment;
        }

        public void setComment(CommentBean Comment) {
            this.Comment = Comment;
        }

        public BookBean getBook() {
            return Book;
        }

        public void setBook(BookBean Book) {
            this.Book = Book;
        }

        /**
         * BookId sits beside a separate BookBean in the same entry, and nothing here keeps the two
         * ids in step.
         */
        public static class CommentBean {
            private String Id;
            private String BookId;
            private String Content;
            /**
             * LikeNum and ReplyNum are text, so adding a like means parsing "9" to 9, adding 1 and
             * storing "10"; a null value must be handled before parsing.
             */
            private String LikeNum;
            private String ReplyNum;
            /**
             * An int flag that reads 0 when never set; the setter stores any value without
             * checking it.
             */
            private int IsLike;
            private String AddTime;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getBookId() {
                return BookId;
            }

            public void setBookId(String BookId) {
                this.BookId = BookId;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getLikeNum() {
                return LikeNum;
            }

            public void setLikeNum(String LikeNum) {
                this.LikeNum = LikeNum;
            }

            public String getReplyNum() {
                return ReplyNum;
            }

            public void setReplyNum(String ReplyNum) {
                this.ReplyNum = ReplyNum;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public int getIsLike() {
                return IsLike;
            }

            public void setIsLike(int isLike) {
                IsLike = isLike;
            }
        }

        /**
         * Book details kept as text: ids, price, status, sort, validity and all counts are
         * Strings, so a missing value reads null rather than 0.
         */
        public static class BookBean {
            private String Id;
            private String Name;
            private String CategoryId;
            private String KeyWords;
            private String Image;
            private String Intro;
            /**
             * AuthorIds and AceIds are each a single String; any splitting into separate ids is
             * left to the caller.
             */
            private String AuthorIds;
            private String AceIds;
            /**
             * Price is a String; numeric use needs parsing, and a null or non-numeric value makes
             * a parse such as Double.parseDouble throw.
             */
            private String Price;
            private String VipFree;
            private String Status;
            private String Sort;
            /**
             * Isvalid and VipFree are Strings, not booleans, so tests against them compare text
             * and must allow for null.
             */
            private String Isvalid;
            private String AddTime;
            private String UpdateTime;
            /**
             * The counters from PlayNum through TopicNum are Strings as well, so a value such as
             * "1200" stays text until a caller parses it.
             */
            private String PlayNum;
            private String CollectionNum;
            private String LikeNum;
            private String CommentNum;
            private String TopicNum;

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

            public String getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(String CategoryId) {
                this.CategoryId = CategoryId;
            }

            public String getKeyWords() {
                return KeyWords;
            }

            public void setKeyWords(String KeyWords) {
                this.KeyWords = KeyWords;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public String getIntro() {
                return Intro;
            }

            public void setIntro(String Intro) {
                this.Intro = Intro;
            }

            public String getAuthorIds() {
                return AuthorIds;
            }

            public void setAuthorIds(String AuthorIds) {
                this.AuthorIds = AuthorIds;
            }

            public String getAceIds() {
                return AceIds;
            }

            public void setAceIds(String AceIds) {
                this.AceIds = AceIds;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getVipFree() {
                return VipFree;
            }

            public void setVipFree(String VipFree) {
                this.VipFree = VipFree;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getSort() {
                return Sort;
            }

            public void setSort(String Sort) {
                this.Sort = Sort;
            }

            public String getIsvalid() {
                return Isvalid;
            }

            public void setIsvalid(String Isvalid) {
                this.Isvalid = Isvalid;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getPlayNum() {
                return PlayNum;
            }

            public void setPlayNum(String PlayNum) {
                this.PlayNum = PlayNum;
            }

            public String getCollectionNum() {
                return CollectionNum;
            }

            public void setCollectionNum(String CollectionNum) {
                this.CollectionNum = CollectionNum;
            }

            public String getLikeNum() {
                return LikeNum;
            }

            public void setLikeNum(String LikeNum) {
                this.LikeNum = LikeNum;
            }

            public String getCommentNum() {
                return CommentNum;
            }

            public void setCommentNum(String CommentNum) {
                this.CommentNum = CommentNum;
            }

            public String getTopicNum() {
                return TopicNum;
            }

            public void setTopicNum(String TopicNum) {
                this.TopicNum = TopicNum;
            }
        }
    }
}
