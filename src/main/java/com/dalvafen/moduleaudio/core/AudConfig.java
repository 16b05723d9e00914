/*
 * Immutable settings built through the nested Builder: each setter returns the builder so calls
 * chain, and build copies the collected values into a new config.
 */
package com.dalvafen.moduleaudio.core;

/**
 * Settings handed to {@link AudProcessor#config}: the sample rate of the frames and whether the
 * processor logs.
 */
public class AudConfig {

    private final int sampleRate;
    private final boolean debug;

    /**
     * Copies the values once, so changing the builder after build leaves this config as it was,
     * and one builder can produce several configs.
     */
    private AudConfig(Builder builder) {
        this.sampleRate = builder.sampleRate;
        this.debug = builder.debug;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {

        /**
         * A setter that is never called leaves the field default: sample rate 0 and debug off.
         */
        private int sampleRate;
        private boolean debug;

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AudConfig build() {
            return new AudConfig(this);
        }
    }
}
