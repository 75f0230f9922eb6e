/*
 * Plain holder for one challenge: its input envelope, difficulty, challenge type and checksum. The
 * JsonKey annotations tie the envelope to "challenge" and the type to "challenge_type". Only the
 * checksum can change after construction.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import json.JsonKey;

/**
 * Represents a challenge with its difficulty, type and checksum.
 */
public class ChallengeObject {

    @JsonKey(value = "challenge")
    ChallengeInputEnvelope challengeInputEnvelope;
    int difficulty;
    @JsonKey(value = "challenge_type")
    Constants.ChallengeType challengeType;
    String checksum;

    public ChallengeObject(ChallengeInputEnvelope challengeInputEnvelope, int difficulty,
                           Constants.ChallengeType challengeType, String checksum) {
        this.challengeInputEnvelope = challengeInputEnvelope;
        this.difficulty = difficulty;
        this.challengeType = challengeType;
        this.checksum = checksum;
    }

    public ChallengeInputEnvelope getChallengeInputEnvelope() {
        return challengeInputEnvelope;
    }

    public Constants.ChallengeType getChallengeType() {
        return challengeType;
    }

    public String getChecksum() {
        return checksum;
    }

    public int getDifficulty() {
        return difficulty;
    }

    /**
     * This is the only mutator, so the checksum can be filled in after the object is built while
     * the other fields stay fixed.
     */
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
