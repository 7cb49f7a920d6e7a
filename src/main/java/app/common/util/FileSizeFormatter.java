/*
 * Turns a byte count into a short readable string, using the largest binary unit the value reaches
 * (GB, MB or KB) with one decimal place; counts from 1 to 1023 print as whole bytes, and zero or
 * negative counts print as 0B.
 */
package app.common.util;

import java.text.DecimalFormat;

/**
 * @description: 文件大小 格式转换类
 */
public class FileSizeFormatter {

    public static String formatSize(long  size) {

        StringBuffer fileSizeString = new StringBuffer();

        // The pattern always prints one decimal digit, e.g. 1536 bytes gives 1536 / 1024 = 1.5,
        // printed as 1.5KB, and exactly 1 MB prints as 1.0MB.
        DecimalFormat df = new DecimalFormat("###.0");

        if (size >= 1024 * 1024 * 1024) {

            fileSizeString.append(df.format((double) size / (1024 * 1024 * 1024))).append("GB");

        } else if (size >= 1024 * 1024) {

            fileSizeString.append(df.format((double) size / (1024 * 1024))).append("MB");

        } else if (size >= 1024) {

            fileSizeString.append(df.format((double) size / 1024)).append("KB");

        } else if (size < 1024) {
            if (size <= 0) {
                fileSizeString.append("0B");
            } else {
                fileSizeString.append(((int) size)).append("B");
            }
        }
        return fileSizeString.toString();
    }
}
