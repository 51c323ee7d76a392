/*
 * Rewrites a photo in place: it decodes the file, turns it a quarter turn, center-crops and scales
 * it to a 720x1280 frame, and writes the result as a JPEG to a new file from the FileRepository.
 * It then renames that file over the original path. A failed save, a failed rename or any
 * IOException surfaces as FileProcessingException.
 */
package com.dalrifen.supe.media;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.repository.messaging.FileProcessingException;
import com.dalrifen.supe.util.ImageUtils;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class ImageProcessorImpl implements ImageProcessor{

    final FileRepository fileRepository;

    public ImageProcessorImpl(FileRepository fileRepository) {

        this.fileRepository = fileRepository;
    }

    @Override
    public void processFile(String oldPath) throws FileProcessingException {
        File oldFile = new File(oldPath);
        try {

            Bitmap bitmap = ImageUtils.decodeFile(oldFile);
            bitmap = ImageUtils.rotate90(bitmap);

            // The target is portrait, 720 wide by 1280 tall (9:16). The rotation runs first, so
            // the crop rect is computed from the rotated width and height.
            Rect targetRect = new Rect(0, 0, 720, 1280);

            Rect cropRect = ImageUtils.centerCropRect(bitmap.getWidth(), bitmap.getHeight(), targetRect.width(), targetRect.height());
            Bitmap cropResult = ImageUtils.cropBitmap(bitmap, cropRect, targetRect);

            File tempFile = fileRepository.newPictureFile();
            String tempPath = tempFile.getPath();

            File resultSaved = ImageUtils.saveJpeg(cropResult, tempPath);

            if(resultSaved != null) {

                // renameTo moves the new JPEG onto the original path. If it returns false, the
                // original file is left as it was and the call fails.
                boolean result = resultSaved.renameTo(oldFile);
                if (result) {

                    Timber.d("ImageProcessorImpl Renamed File successfully");
                } else {

                    throw new FileProcessingException(new Exception());
                }
            } else {
                throw new FileProcessingException(new Exception());
            }

        } catch (IOException e) {

            Timber.d("processFile %s", e.getMessage());
            throw new FileProcessingException(e);
        }
    }
}
