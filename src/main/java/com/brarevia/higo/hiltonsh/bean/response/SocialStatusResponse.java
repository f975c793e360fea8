/*
 * Response wrapper carrying a list of SocialStatus entries in ROWS, read and written through a
 * plain getter and setter; ROWS stays null until set.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.SocialStatus;

import java.util.ArrayList;

public class SocialStatusResponse extends Response {
    private static final long serialVersionUID = 587433883045363327L;
    
    private ArrayList<SocialStatus> ROWS;

    public ArrayList<SocialStatus> getROWS() {
        return ROWS;
    }

    public void setROWS(ArrayList<SocialStatus> rOWS) {
        ROWS = rOWS;
    }

}
