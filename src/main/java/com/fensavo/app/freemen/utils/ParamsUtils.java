package com.fensavo.app.freemen.utils;

import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.bean.SystemDictInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between the dictionary entries the server returns inside other objects
 * (SystemDictInfo: itemValue is the dictionary id, itemText its name) and the entries the pickers
 * and tags use (SystemDict: id and name).
 */
public class ParamsUtils {

    /**
     * True when both lists hold the same names, in any order.
     */
    public static boolean checkListDiff(List<String> list1, List<String> list2) {
        return list1.size() == list2.size() && list1.containsAll(list2) && list2.containsAll(list1);
    }

    /**
     * null stays null, so an unset entry can be told apart.
     */
    public static SystemDict dictInfo2dict(SystemDictInfo dictInfo) {
        if (dictInfo == null) {
            return null;
        }
        SystemDict dict = new SystemDict();
        dict.setId(dictInfo.getItemValue());
        dict.setName(dictInfo.getItemText());
        return dict;
    }

    public static SystemDictInfo dict2dictInfo(SystemDict dict) {
        if (dict == null) {
            return null;
        }
        SystemDictInfo dictInfo = new SystemDictInfo(dict.getName());
        dictInfo.setItemValue(dict.getId());
        return dictInfo;
    }

    /**
     * A null list stays null.
     */
    public static List<SystemDict> dictInfoList2dictList(List<SystemDictInfo> dictInfoList) {
        if (dictInfoList == null) {
            return null;
        }
        List<SystemDict> dictList = new ArrayList<>();
        for (SystemDictInfo dictInfo : dictInfoList) {
            dictList.add(dictInfo2dict(dictInfo));
        }
        return dictList;
    }

    /**
     * A null list stays null.
     */
    public static List<SystemDictInfo> dictList2dictInfoList(List<SystemDict> dictList) {
        if (dictList == null) {
            return null;
        }
        List<SystemDictInfo> dictInfoList = new ArrayList<>();
        for (SystemDict dict : dictList) {
            dictInfoList.add(dict2dictInfo(dict));
        }
        return dictInfoList;
    }
}
