/*
 * Reads and writes files under the external storage root, building each path as root + relative
 * path + separator + file name. saveStream and saveBytes write only when storage was mounted at
 * construction time and the data fits in free space; they create the directory and file first. The
 * copy helpers take absolute paths and rethrow failures. The read and save methods report failure
 * by returning null or false instead.
 */
package com.brarevia.higo.hiltonsh.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据存储帮助类
 * 是否缓存到本地,写到ＳＤ卡，取决于当前ＳＤ卡是否挂载和剩余空间是否足够
 */
public class StorageHelper {

    /**
     * External storage root with a trailing separator, captured once in the constructor.
     */
    private String basePath;
    /**
     * Mount state read once at construction; this instance never sees later mounts or unmounts.
     */
    private String storageState;

    public StorageHelper(){
        basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        storageState = Environment.getExternalStorageState();
    }

    /**
     * Returns 0 when storage is not mounted, so the strict size checks in the save methods refuse
     * even zero-length data.
     */
    public long getAvailableBytes(){
        long availableBytes = 0;

        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File file = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(file.getPath());//文件系统上可用的字节大小
            long size = statFs.getBlockSize();//文件系统上每一块的字节大小
            long count = statFs.getAvailableBlocks();//文件系统上可用块的个数
            // Block size times available blocks, e.g. 4096 × 1000 = 4,096,000 bytes. The block
            // size is widened to long before the multiply.
            availableBytes = size * count;
        }
        return availableBytes;
    }

    /**
     * 创建目录存储文件数据
     * @param path 存储目录
     * @return 返回创建的文件句柄
     */
    public File createDirectory(String path){
        // mkdirs also creates missing parents; its result is not checked, so the returned handle
        // may name a directory that does not exist.
        File directory = new File(basePath + path + File.separator);

        if (!directory.exists()){
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * 创建指定名称的文件
     * @param path 文件夹存储目录(相对于ＳＤ卡根目录)
     * @param fileName 文件名
     * @return 返回创建的文件句柄
     * @throws java.io.IOException 文件创建失败时抛出异常
     */
    public File createFile(String path,String fileName) throws IOException {
        File file = new File(basePath + path + File.separator + fileName);
        // createNewFile returns false without an error when the file already exists. The existing
        // file is then reused and truncated by the callers' FileOutputStream.
        file.createNewFile();
        return file;
    }

    /**
     * 保存流到指定文件
     * @param fileName 存储文件名称
     * @param is 输入流
     * @return 返回创建的文件;ＳＤ卡不可用、空间不足或写入失败时返回null
     */
    public  File saveStream(String path , String fileName, InputStream is){
        BufferedOutputStream bos = null; //缓冲流
        File saveFile = null;
        try {
            // available() counts only the bytes readable without blocking, so the space check
            // compares against that count, not the full stream length.
            int maxLength = is.available();
            // If storage is unmounted or space is short, nothing is written and null is returned.
            if (storageState.equals(Environment.MEDIA_MOUNTED) && maxLength < getAvailableBytes()){
                createDirectory(path);
                saveFile = createFile(path,fileName);
                bos = new BufferedOutputStream(new FileOutputStream(saveFile));
                byte[] buffer = new byte[4096];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                bos.flush();
            }
        }
        catch (IOException e){
            e.printStackTrace();
            // After an I/O error, null is returned even though a partly written file may remain on
            // disk.
            saveFile = null;
        }
        finally {
            if (bos != null){
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return saveFile;
    }

     /**
     * 保存字节数组到指定文件
     * @param path 存储目录名称
     * @param fileName 存储文件名称
     * @param bytes 保存的字节数组
     * @return 保存成功返回true,否则返回false
     */
    public  boolean saveBytes(String path , String fileName, byte[] bytes){
        BufferedOutputStream bos = null;
        if (bytes != null){
            try {
                // The length must be strictly less than the free space; e.g. 100 bytes with
                // exactly 100 free is refused.
                if (storageState.equals(Environment.MEDIA_MOUNTED) && bytes.length < getAvailableBytes()){
                    createDirectory(path);
                    File saveFile = createFile(path,fileName);
                    bos = new BufferedOutputStream(new FileOutputStream(saveFile));
                    bos.write(bytes);
                    bos.flush();
                    return true;
                }
            }
            catch (IOException e){
                e.printStackTrace();
            }
            finally {
                if (bos != null){
                    try {
                        bos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached for null bytes, unmounted storage, too little space, or an I/O error.
        return false;
    }

    /**
     * 指定路径下的文件是否存在
     * @param path 目录路径
     * @param fileName 目标文件
     * @return 存在返回true,否则返回false
     */
    public boolean fileExists(String path , String fileName){
        File file = new File(basePath + path + File.separator + fileName);
        return file.exists();
    }

    /**
     * Builds the same path the other methods use, without checking that it exists.
     */
    public String getFilePath(String path,String fileName){
        return basePath + path + File.separator + fileName;
    }

    /**
     * 根据提供的路径读取文件内容
     * @param path 文件存储路径
     * @param fileName 文件名称
     * @return 文件不存在,或者读取失败返回null
     */
    public byte[] readBytes(String path, String fileName){
        byte[] result = null;
        BufferedInputStream bis = null;
        File file = new File(basePath + path + File.separator + fileName);
        if (file.exists()) {
            try {
                bis = new BufferedInputStream(new FileInputStream(file));
                // The buffer is sized from available(), and a single read call fills it as far as
                // that call returns.
                int length = bis.available();
                byte[] buffer = new byte[length];
                bis.read(buffer);
                result = buffer;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                if (bis != null){
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }


    /**
     * 复制文件内容
     * @param oldPath String 原始文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @throws java.io.IOException 复制失败时抛出异常
     */
    public void copyFile(String oldPath, String newPath) throws IOException {
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            int byteRead = 0;
            File oldFile = new File(oldPath);
            // If the source is missing, the method returns without error and without creating the
            // destination.
            if (oldFile.exists()) { //文件存在时
                inStream = new FileInputStream(oldPath); //读入原文件
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ( (byteRead = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteRead);
                }
                inStream.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Rethrown after logging. The finally block still closes both streams and ignores
            // errors from close.
            throw e;
        }
        finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (fs != null) {
                    fs.close();
                }
            }
            catch (Exception e) {
            }
        }
    }


    /**
     * 复制整个文件夹内容
     * @param oldPath String 原文件路径 如：c:/fqf
     * @param newPath String 复制后路径 如：f:/fqf/ff
     * @throws java.io.IOException 复制失败时抛出异常
     */
    public void copyDirectory(String oldPath, String newPath) throws IOException {
        try {
            File newDirectory=new File(newPath);
            newDirectory.mkdirs();

            File writeFile = null;
            File file = new File(oldPath);
            // list() returns null when oldPath is not a readable directory; the loop then throws,
            // and the catch block logs and rethrows.
            String[] fileList = file.list();

            for (int i = 0; i < fileList.length; i++) {
                // Avoids a doubled separator when oldPath already ends with one, giving "a/b"
                // rather than "a//b".
                if (oldPath.endsWith(File.separator)) {
                    writeFile = new File(oldPath+ fileList[i]);
                }
                else {
                    writeFile = new File(oldPath + File.separator + fileList[i]);
                }
                if (writeFile.isFile()){
                    FileInputStream input = new FileInputStream(writeFile);
                    FileOutputStream output = new FileOutputStream(newPath + "/" +
                            writeFile.getName());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ( (len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                if (writeFile.isDirectory()){
                    // Recurses depth-first into each subdirectory, joining the recursive paths
                    // with "/".
                    copyDirectory(oldPath + "/" + fileList[i], newPath + "/" + fileList[i]);
                }
            }
        }
        catch (Exception e) {
            System.out.println("复制整个文件夹内容操作出错");
            e.printStackTrace();
            throw e;
        }
    }

}
