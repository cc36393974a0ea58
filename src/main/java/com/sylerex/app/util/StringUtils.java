/*
 * String helpers that check for Chinese characters, digit-only text and empty or "null" text, plus
 * a search-history routine. The static array is shared state. StringCut appends the
 * comma-separated pieces of a string to it. DisposeName keeps at most five entries there and
 * returns them as one comma-joined string with the given term first.
 */
package com.sylerex.app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理工具类
 *
 */
public class StringUtils {

    /**
     * History list shared by StringCut and DisposeName; DisposeName replaces it with a reversed
     * copy on every call.
     */
    public static ArrayList<String> array = new ArrayList<String>();
    public static int WW = 0;

    /**
     * 是否包含中文
     *
     * @param str
     * @return
     */
    public static boolean hasChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            String tmp = str.substring(i, i + 1);
            // Each single character is tested against the CJK range U+4E00 to U+9FA5; str must not
            // be null.
            if (tmp.matches("[\\u4e00-\\u9fa5]+")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为数字
     *
     * @param str
     * @return
     */
    public static boolean isNumber(String str) {
        // The pattern allows zero digits, so an empty string counts as a number, while signs or
        // decimal points do not.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 判断字符串是否为空或者null
     *
     * @param str 传进去的字符串
     * @return 是空或者null返回true 否则返回false
     */
    public static boolean isEmptyNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        } else if (str.equals("null")) {
            return true;
        } else {
            return false;
        }
    }

    public static String DisposeName(String arg){
        ArrayList<String> ar = new ArrayList<String>();
        // Reverses the stored list into a new list before searching, so the stored order flips on
        // each call.
        for (int i = StringUtils.array.size()-1; i >= 0; i--) {
            ar.add(StringUtils.array.get(i));
        }
        StringUtils.array = ar;
        int num = 0;
        boolean add = true;
        if(StringUtils.array.size()>0){
            for (String ar2 : array) {
                if(ar2.equals(arg)){
                    add = false;
                    break;
                }else{
                    num++;
                }
            }
        }
        // A new term is appended while fewer than five entries exist, otherwise it overwrites the
        // last slot; either way num points at it.
        if(add){
            //list不足5条时直接添加，否则把最后一个修改为新添加的值

            if(StringUtils.array.size() < 5){
                StringUtils.array.add(arg);
                num = StringUtils.array.size()-1;
            }else{
                StringUtils.array.set(StringUtils.array.size()-1, arg);
                num = StringUtils.array.size()-1;
            }
        }
        // A new term goes through ReorderT and a found one through ReorderF. For stored [a,b,c],
        // which is reversed to [c,b,a], "d" gives "d,c,b,a" and "b" gives "b,c,a".
        String searchtext = StringUtils.array.size() > 0?add? ReorderT(num,num,StringUtils.array):ReorderF(num,num,StringUtils.array):"";
        return searchtext;
    }

    /**
     * Walks circularly from i round to j, so with i equal to j it lists array[i] first and then
     * the rest from index 0; the trailing comma is cut off.
     */
    private static String ReorderT(int i, int j,ArrayList<String> array){//true
        String dd = "";
        while(true){
            dd = dd+array.get(i)+",";
            if(++i==(array.size()))i=0;
            if(i==j){
                dd = dd.substring(0, dd.length()-1);
                break;
            }
        }
        return dd;
    }

    /**
     * Puts array[j] first, then every other element in index order, skipping j by moving d past
     * it; with one element it returns just that element.
     */
    private static String ReorderF(int i, int j,ArrayList<String> array){//false
        String dd = "";
        dd = array.get(i)+",";
        int  d = 0;
        while(true){
            if(d==j)d++;
            if(d < array.size() ){
                dd = dd+array.get(d)+",";
            }
            if(++d>=(array.size())){
                dd = dd.substring(0, dd.length()-1);
                break;
            }
        }
        return dd;
    }

    public static void StringCut(String arg){

        // A null arg throws here; an empty one adds nothing.
        if(!arg.equals("")){
            int num = 0;
            while(true){
                int starss = arg.indexOf(",", num);
                starss = starss != -1?starss+1:starss;
                if(starss != -1){
                    // Example: "a,b,c" yields a and b here, then c from the last branch; a
                    // trailing comma, as in "a,", also appends an empty string.
                    String ff = arg.substring(num,starss-1);
                    StringUtils.array.add(ff);
                    num = starss;
                }else if(starss == -1&&num==0){
                    String ff = arg.substring(0,arg.length());
                    StringUtils.array.add(ff);
                    return;
                }else if(starss == -1&&num!=0){
                    String ff = arg.substring(num,arg.length());
                    StringUtils.array.add(ff);
                    return;
                }
            }
        }
    }

    /**
     * 是否是数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        // Same test as isNumber, so an empty string also returns true.
        return isNum.matches();
    }


    public static String replaceZH(String sourceStr,String replaceStr){
        String regEx="[\u4e00-\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher=pat.matcher(sourceStr);
        String temp = null;
        // Returns null when sourceStr has no character in the range, otherwise the text with each
        // such character replaced by replaceStr.
        while(matcher.find()){
            temp = matcher.replaceAll(replaceStr);
        }
        return temp;
    }

    /**
     * 检测String是否包含中文
     * @param name
     * @return
     */
    public static boolean isZh(String name) {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(name);
        if (matcher.find()){
            return true;
        }else{
            return false;
        }
    }

    //正则判断是否邮箱
    private static final Pattern EMAILER
            = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");


}
