package com.yc.gloryfitpro.net.entity.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateFileUtils {

    /**
     * The signed "content" field, as formData sends it, plus the file as the part "file".
     */
    public static RequestBody fileRequestBody(String content, File file) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content", content)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
    }
}
