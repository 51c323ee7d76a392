// Part of the cwac-cam2 stand-in (the app's SupeCameraActivity fork): writes a short plain video, an MP4 (made by
// mp4parser's muxer, as MediaMuxer makes one on a device) holding a 256x144 (16:9) H.264 Baseline track of grey IDR
// frames made of I_PCM macroblocks, so no encoder is needed.
package com.commonsware.cwac.cam2;

import org.mp4parser.muxer.MemoryDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.h264.H264TrackImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a short MP4 of flat grey 256x144 frames at FRAME_RATE frames a second to stand in for a
 * recorded video. Nothing comes from a camera and no encoder runs, so every frame of every file is
 * the same picture whatever the device was pointed at. This is unlike cwac-cam2, which records
 * from the device's camera.
 */
final class PlainVideoWriter {

    static final int FRAME_RATE = 10;
    private static final int WIDTH_MBS = 16;
    private static final int HEIGHT_MBS = 9;
    private static final int GREY = 128;

    private PlainVideoWriter() {
    }

    static void write(File file, int frameCount) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(nal(0x67, sequenceParameterSet()));
        stream.write(nal(0x68, pictureParameterSet()));
        for (int i = 0; i < frameCount; i++) {
            stream.write(nal(0x09, new byte[]{0x10}));     // access unit delimiter: primary_pic_type 0 (I)
            stream.write(nal(0x65, idrSlice(i)));
        }
        Movie movie = new Movie();
        movie.addTrack(new H264TrackImpl(new MemoryDataSourceImpl(stream.toByteArray()), "und", FRAME_RATE, 1));
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
    }

    private static byte[] sequenceParameterSet() {
        BitWriter w = new BitWriter();
        w.bits(8, 66);              // profile_idc: Baseline
        w.bits(8, 0xC0);            // constraint_set0/1 flags
        w.bits(8, 30);              // level_idc 3.0
        w.ue(0);                    // seq_parameter_set_id
        w.ue(0);                    // log2_max_frame_num_minus4
        w.ue(2);                    // pic_order_cnt_type
        w.ue(1);                    // max_num_ref_frames
        w.bits(1, 0);               // gaps_in_frame_num_value_allowed_flag
        w.ue(WIDTH_MBS - 1);        // pic_width_in_mbs_minus1
        w.ue(HEIGHT_MBS - 1);       // pic_height_in_map_units_minus1
        w.bits(1, 1);               // frame_mbs_only_flag
        w.bits(1, 1);               // direct_8x8_inference_flag
        w.bits(1, 0);               // frame_cropping_flag
        w.bits(1, 0);               // vui_parameters_present_flag
        w.trailingBits();
        return w.toByteArray();
    }

    private static byte[] pictureParameterSet() {
        BitWriter w = new BitWriter();
        w.ue(0);                    // pic_parameter_set_id
        w.ue(0);                    // seq_parameter_set_id
        w.bits(1, 0);               // entropy_coding_mode_flag: CAVLC
        w.bits(1, 0);               // bottom_field_pic_order_in_frame_present_flag
        w.ue(0);                    // num_slice_groups_minus1
        w.ue(0);                    // num_ref_idx_l0_default_active_minus1
        w.ue(0);                    // num_ref_idx_l1_default_active_minus1
        w.bits(1, 0);               // weighted_pred_flag
        w.bits(2, 0);               // weighted_bipred_idc
        w.se(0);                    // pic_init_qp_minus26
        w.se(0);                    // pic_init_qs_minus26
        w.se(0);                    // chroma_qp_index_offset
        w.bits(1, 0);               // deblocking_filter_control_present_flag
        w.bits(1, 0);               // constrained_intra_pred_flag
        w.bits(1, 0);               // redundant_pic_cnt_present_flag
        w.trailingBits();
        return w.toByteArray();
    }

    private static byte[] idrSlice(int idrPicId) {
        BitWriter w = new BitWriter();
        w.ue(0);                    // first_mb_in_slice
        w.ue(7);                    // slice_type: I (all slices)
        w.ue(0);                    // pic_parameter_set_id
        w.bits(4, 0);               // frame_num
        w.ue(idrPicId & 0xFFFF);    // idr_pic_id
        w.bits(1, 0);               // no_output_of_prior_pics_flag
        w.bits(1, 0);               // long_term_reference_flag
        w.se(0);                    // slice_qp_delta
        for (int mb = 0; mb < WIDTH_MBS * HEIGHT_MBS; mb++) {
            w.ue(25);               // mb_type: I_PCM
            w.alignWithZeros();
            for (int sample = 0; sample < 256 + 2 * 64; sample++) {
                w.bits(8, GREY);    // 16x16 luma, 8x8 Cb, 8x8 Cr
            }
        }
        w.trailingBits();
        return w.toByteArray();
    }

    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(rbsp.length + 16);
        out.write(0);
        out.write(0);
        out.write(0);
        out.write(1);
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros == 2 && (b & 0xFF) <= 3) {
                out.write(3);       // emulation_prevention_three_byte
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static final class BitWriter {

        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        void bits(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
        }

        void ue(int value) {
            int code = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(code);
            bits(length - 1, 0);
            bits(length, code);
        }

        void se(int value) {
            ue(value > 0 ? 2 * value - 1 : -2 * value);
        }

        void alignWithZeros() {
            while (count != 0) {
                bits(1, 0);
            }
        }

        void trailingBits() {
            bits(1, 1);
            alignWithZeros();
        }

        byte[] toByteArray() {
            return out.toByteArray();
        }
    }
}
