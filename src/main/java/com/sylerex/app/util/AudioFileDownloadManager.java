package com.sylerex.app.util;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Downloads a book's audio file (FileDownloader) and tells the screen how it goes.
 */
public class AudioFileDownloadManager {

    private static AudioFileDownloadManager audioFileDownloadManager;

    private AudioDownloadListener audioDownloadListener;

    private AudioFileDownloadManager() {

    }

    public static synchronized AudioFileDownloadManager getInstance() {
        if (audioFileDownloadManager == null) {
            audioFileDownloadManager = new AudioFileDownloadManager();
        }
        return audioFileDownloadManager;
    }

    /**
     * The screen told about the next download started.
     */
    public AudioFileDownloadManager setAudioDownloadListener(AudioDownloadListener audioDownloadListener) {
        this.audioDownloadListener = audioDownloadListener;
        return this;
    }

    /**
     * Downloads url to filePath. A file already complete at filePath is not fetched again: the
     * task completes at once with isReusedOldFile() true.
     */
    public void startDownload(String url, String filePath) {
        final AudioDownloadListener listener = audioDownloadListener;
        FileDownloader.getImpl().create(url)
                .setPath(filePath)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        listener.startDownload();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        listener.downloading(soFarBytes, totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        listener.downloadCompleted(task);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        listener.downloadFailed();
                    }
                })
                .start();
    }

    /**
     * Callbacks on the main thread.
     */
    public interface AudioDownloadListener {

        void startDownload();

        /**
         * @param soFar bytes downloaded so far
         * @param total size of the file in bytes
         */
        void downloading(int soFar, int total);

        void downloadCompleted(BaseDownloadTask task);

        void downloadFailed();
    }
}
