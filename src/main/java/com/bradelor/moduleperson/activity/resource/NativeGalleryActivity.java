package com.bradelor.moduleperson.activity.resource;

import android.app.Activity;

import com.bradelor.moduleperson.pojo.LocalResourceInfo;

import java.util.ArrayList;

/**
 * The gallery of downloaded pictures and videos (/ModulePerson/NativeGalleryActivity). Its screen
 * is not in this part of the program; what it has is the list a caller hands it before routing
 * there (the intent's INTENT_FILE_INDEX picks the first one shown).
 */
public class NativeGalleryActivity extends Activity {

    /** The files to show, set by the caller before it opens the gallery. */
    public static ArrayList<LocalResourceInfo> photoList;
}
