/*
 * Draws the text panel of a step-by-step stub-matching walkthrough. On each repaint it reads the
 * current step number and the computed results from the shared StateVars object and draws that
 * step's page of explanation. paint draws into an off-screen image through drawCanvas, which
 * clears the image, draws a bevelled border, sets the Greek-letter strings and dispatches to one
 * of nine step methods. Steps 1–2 show the load impedance and admittance, actual and normalized by
 * Z0. Steps 3–5 and 6–8 cover the first and second stub solutions, and step 9 summarizes both with
 * lengths in a readable metric unit. Nothing here writes to state, so the page changes only when
 * the step number in state changes and the canvas is repainted.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class StepCanvas extends Canvas {

    /**
     * Set as the component background in the constructor, so every clearRect fills with it, and
     * used as the base colour for the darker and brighter border shades.
     */
    private static final Color bgcolor = new Color(236,236,236);  
    private final Font titlefont = TheFonts.sanSerif18,
                     titlefont2 = TheFonts.sanSerif14,
                     titlefont3 = TheFonts.bold16,
                     textfont = TheFonts.sanSerif15,
                     symbolfont = TheFonts.serif15,
                     textfont2 = TheFonts.sanSerif13,
                     textfont3 = TheFonts.sanSerif14,
                     symbolfont2 = TheFonts.serif14;
    /**
     * Off-screen image that each step is drawn into before being copied to the screen; it is
     * rebuilt whenever the canvas size changes.
     */
    private Image im;
    /**
     * Graphics of im; it is replaced together with im and reused for every later paint at the same
     * size.
     */
    private Graphics buf;
    /**
     * Display strings for Greek letters and symbols, assigned in drawCanvas before any step method
     * runs, so they are set whenever a step reads them.
     */
    public String Bigomega, omega, alpha, Ohm, lambda, infinity, Gamma, epsilon;
    /**
     * Baseline y of the first body line on steps 1–8; their other rows are placed as offsets from
     * it, so changing it moves most of the page text up or down together. Step 9 uses its own
     * fixed layout instead.
     */
    public int ystart = 55;
    /**
     * Source of every displayed value: step number, load impedance and admittance, Z0, and the
     * stub positions, susceptances and lengths for both solutions.
     */
    StateVars state; 
    Stub stub;
// -----------------------------------------------------------------------

    StepCanvas( StateVars state ) {
           
        // The canvas keeps the reference and reads it on every paint, so later changes to the same
        // StateVars object show on the next repaint.
        this.state = state;
        setBackground(bgcolor);
    }
// -----------------------------------------------------------------------

    @Override
    public void paint(Graphics g) {

        // The back buffer is created lazily on the first paint, when the canvas has a real size,
        // and again whenever the canvas size changes. Otherwise the same buffer Graphics is
        // reused, so settings such as antialiasing carry over between steps.
        if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
            // A new image also needs a new Graphics; buf must be replaced together with im, or
            // drawing would go to the old, wrong-size image.
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawCanvas(buf);
        } else {
            drawCanvas(buf);
        }
        // The finished page is copied to the screen in one call, so a half-drawn step is never
        // visible.
        g.drawImage(im, 0, 0, null);
    }
// -----------------------------------------------------------------------

    @Override
    public void update(Graphics g) {

        // Calls paint directly instead of the default update, which first clears the component to
        // its background; that extra clear would make the screen flash on every step change.
        paint(g);
    }
// -----------------------------------------------------------------------

    private int fonto = 15;
    /**
     * Point sizes passed to the MaestroG helpers; fonto is used for the result lines in steps 4,
     * 5, 7 and 8, fonto2 for the impedance and admittance lines in steps 1 and 2.
     */
    private int fonto2 = 13;
    private int fonto3 = 11;

    /**
     * Draws one full page for the current step into g. The cast below requires g to be a
     * Graphics2D; a Graphics that is not one raises a ClassCastException.
     */
    public void drawCanvas(Graphics g) {

        // Because the same buffer is reused between steps, this clear is what erases the previous
        // step's text; it fills with the background colour set in the constructor.
        g.clearRect(0, 0, getSize().width, getSize().height);

        // A 2-pixel bevel: darker strips along the bottom and right edges and brighter ones along
        // the top and left, giving a raised look.
        g.setColor(bgcolor.darker());
        g.fillRect(0, getSize().height - 2, getSize().width, 2);    // bottom
        g.fillRect(getSize().width - 2, 0, 2, getSize().height); // right side
        g.setColor(bgcolor.brighter());              // top and left side
        g.fillRect(0, 0, 2, getSize().height - 1);
        g.fillRect(0, 0, getSize().width - 2, 2);

        // Only a starting font; every step method sets its own font before drawing text.
        g.setFont(TheFonts.symbol15);
        // These are reassigned on every redraw before the dispatch below, so the step methods can
        // rely on them even on the very first paint.
        Bigomega = "\u03A9";
        omega = "\u03C9";
        alpha = "\u03B1";
        lambda = "\u03BB";
        Ohm = "\u03A9";
        infinity = "\u221E";
        Gamma = "\u0393";
        epsilon = "\u03B5";

        Graphics2D g2d = (Graphics2D) g;
        // Antialiasing is set on the buffer's Graphics, which is reused, so the setting also
        // carries over to later paints.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Step numbers 1 to 9 each select one page. Any other value draws only the cleared
        // background and border.
        switch (state.getStepNumber()) {
            case 1:
                step1(g);
                break;
            case 2:
                step2(g);
                break;
            case 3:
                step3(g);
                break;
            case 4:
                step4(g);
                break;
            case 5:
                step5(g);
                break;
            case 6:
                step6(g);
                break;
            case 7:
                step7(g);
                break;
            case 8:
                step8(g);
                break;
            case 9:
                step9(g);
                break;
            default:
                break;
        }
    }
   
// -----------------------------------------------------------------------

    private void step1(Graphics g) {
        
        // Step 1 shows the load impedance, first in ohms and then divided by Z0, and says whether
        // the reactance is treated as an inductor or a capacitor.
        g.setColor(Color.red.darker());
        String titulo = "Step 1";

        g.setFont(titlefont);
        FontMetrics fmetrics = g.getFontMetrics();
        // Using the font height as the baseline keeps the whole title inside the panel below the
        // top border.
        g.drawString(titulo, 14, fmetrics.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont);
        fmetrics = g.getFontMetrics();

        //-----------------------------------------------------------------

        String stmp = "- Identify normalized load impedance";
        g.drawString(stmp, 15, ystart);
        
        //-----------------------------------------------------------------

        g.setColor(Color.blue.darker());
    
        // A negative reactance is printed as " - j " followed by its absolute value, so the line
        // never reads "+ j -25". Zero reactance takes the "+ j" branch.
        if (state.getZL().Imaginary() >= 0) {
            MaestroG.subsubsubSymbol("Z","L"," = R","L"," + j X","L",
                                     "= " + MaestroA.rounder(state.getZL().Real(),4) + " + j " + 
                                     MaestroA.rounder(state.getZL().Imaginary(),4),"  " + Bigomega, g,fonto2,30, ystart+25);
        } else {    
              MaestroG.subsubsubSymbol("Z","L"," = R","L"," + j X","L",
                                       "= " + MaestroA.rounder(state.getZL().Real(),4) + " - j " + 
                                       MaestroA.rounder(Math.abs(state.getZL().Imaginary()),4),"  " + Bigomega, g,fonto2,30, ystart+25);
        }

        // Normalization divides the real and imaginary parts separately by Z0. Example: ZL = 50 -
        // j25 ohm and Z0 = 50 give "= 1.0 - j 0.5". With Z0 equal to zero, double division gives
        // Infinity or NaN, and that text is what is shown.
        if (state.getZL().Imaginary() >= 0) {                
             MaestroG.subsubsub("z","L"," = r","L"," + j x","L",
                                "= " + MaestroA.rounder((state.getZL().Real()/state.getZ0()),4) + " + j " +
                                MaestroA.rounder(state.getZL().Imaginary()/state.getZ0(),4), g,fonto2,30, ystart+50);
        } else {
              MaestroG.subsubsub("z","L"," = r","L"," + j x","L",
                                "= " + MaestroA.rounder(state.getZL().Real()/state.getZ0(),4) + " - j " +
                                MaestroA.rounder(Math.abs(state.getZL().Imaginary())/state.getZ0(),4), g,fonto2,30, ystart+50);
        }
        //-----------------------------------------------------------------

        int xstart1 = 15;
        // The same sign test picks the wording: zero or positive reactance is described as an
        // inductor, negative as a capacitor. The two branches differ only in the final line.
        if (state.getZL().Imaginary() >= 0) {
            g.setColor(Color.black);
            stmp = "- For frequency analysis, we assume R";
            MaestroG.subscripter(stmp, "L","", g, fonto2,xstart1, 135);
            // xExtra is the width of "- " in textfont; indenting the continuation lines by it
            // lines them up under the text after the dash.
            int xExtra = fmetrics.stringWidth("- ");
            g.drawString("remains unchanged and we model", xstart1 + xExtra,155);
            g.drawString("the imaginary part as an inductor", xstart1 + xExtra, 175); // line 2

        } else { 
             g.setColor(Color.black);
             stmp = "- For frequency analysis, we assume R";
             MaestroG.subscripter(stmp, "L","", g, fonto2,xstart1, 135);
             int xExtra = fmetrics.stringWidth("- ");
             g.drawString("remains unchanged and we model", xstart1 + xExtra, 155);
             g.drawString("the imaginary part as a capacitor", xstart1 + xExtra, 175); // line 2
        }
    } 
// -----------------------------------------------------------------------

    private void step2(Graphics g) {

        // Step 2 introduces the SWR circle of radius |Γ| and shows the load admittance, actual in
        // siemens and normalized.
        String titulo = "Step 2";
        g.setColor(Color.red.darker());

        g.setFont(titlefont);
        FontMetrics fmetrics = g.getFontMetrics();
        g.drawString(titulo, 14, fmetrics.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont);
        fmetrics = g.getFontMetrics();

        //-----------------------------------------------------------------

        String stmp = "- Plot SWR circle with radius  r = ";
        // The font is set again right after this helper call, so the following drawString uses
        // textfont whatever font the helper left on g.
        MaestroG.subscripterSS2(stmp, "",  "| " + Gamma  + " |", g, 14, 15, ystart);

        g.setFont(textfont);
        fmetrics = g.getFontMetrics();
        stmp = "- Identify normalized load admittance";
        g.drawString(stmp, 15, ystart+30);
        
        //-----------------------------------------------------------------

        g.setColor(Color.blue.darker());
        
        // YL is shown with 6 decimal places passed to rounder, because admittances in siemens are
        // usually small numbers, such as 0.016 S.
        if (state.getYL().Imaginary() >= 0) {
                MaestroG.subsubsub("Y","L"," = G","L"," + j B","L",
                                    "= " + MaestroA.rounder(state.getYL().Real(),6) + " + j " +
                                    MaestroA.rounder(state.getYL().Imaginary(),6) + "  S", g,fonto2,15, 110);
        } else {
                MaestroG.subsubsub("Y","L"," = G","L"," + j B","L",
                                    "= " + MaestroA.rounder(state.getYL().Real(),6) + " - j " +
                                    MaestroA.rounder(Math.abs(state.getYL().Imaginary()),6) + "  S", g,fonto2,15, 110);
          }

        //-----------------------------------------------------------------

        if (state.getYL().Imaginary() >= 0) {
            // Normalized admittance is YL multiplied by Z0, the inverse of the division used for
            // impedance in step 1. Example: YL = 0.016 + j0.008 S and Z0 = 50 give "= 0.8 + j
            // 0.4".
            MaestroG.subsubsub("y","L"," = g","L"," + j b","L",
                                 "= " + MaestroA.rounder(state.getYL().Real()*state.getZ0(),5) + " + j " +
                                 MaestroA.rounder(state.getYL().Imaginary()*state.getZ0(),5), g,fonto2,15, ystart+100);
        } else {
            MaestroG.subsubsub("y","L"," = g","L"," + j b","L",
                                 "= " + MaestroA.rounder(state.getYL().Real()*state.getZ0(),5) + " - j " +
                                 MaestroA.rounder(Math.abs(state.getYL().Imaginary())*state.getZ0(),5), g,fonto2,15, ystart+100);
        }
    } 
// -----------------------------------------------------------------------

    private void step3(Graphics g) {

        // Step 3 is a text-only transition page for the first solution. Each line is one font
        // height below the previous one, starting at ystart.
        String titulo = "First Solution";
        g.setColor(Color.red.darker());

        g.setFont(titlefont);
        FontMetrics fmetrics = g.getFontMetrics();
        g.drawString(titulo, 14, fmetrics.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont);
        fmetrics = g.getFontMetrics();

        //-----------------------------------------------------------------
          
        String stmp = "Corresponds to  the  first  intersection";
        g.drawString(stmp, 15, ystart);
        stmp = "between SWR circle and unitary circle"; 
              g.drawString(stmp, 15, ystart + fmetrics.getHeight()); // line 2
        stmp = "with admittance as a reference.";       
              g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight()); // line 3

        //-----------------------------------------------------------------
     
        g.setColor(Color.red.darker());
        stmp = "Click Next Step to proceed";           
        // Two font heights below the last text line, leaving one blank row before the prompt.
        g.drawString(stmp, 15, ystart + 4 * fmetrics.getHeight());
    } 
// -----------------------------------------------------------------------

    private void step4(Graphics g) {
    
        // Step 4 gives the first stub location d1 in wavelengths and the normalized line
        // admittance there. A load with zero resistance gets a "cannot be matched" message
        // instead.
        String titulo = "Step 3  -  First Solution";
        g.setColor(Color.red.darker());

        g.setFont(titlefont);
        FontMetrics fmetrics = g.getFontMetrics();
        g.drawString(titulo, 14, fmetrics.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont);
        fmetrics = g.getFontMetrics();

        //-----------------------------------------------------------------
        
        if (state.getZL().Real() == 0) {
             g.setColor(Color.red); 
             String stmp;
            
             // Zero reactance as well means the load is a short circuit. Otherwise the load is
             // purely reactive. Both cases finish with the same two lines.
             if (state.getZL().Imaginary() == 0) {
                stmp = "The load is a short circuit and ";
             } else {
                   stmp = "The load is purely imaginary and";
             }
  
             g.drawString(stmp, 15, ystart + fmetrics.getHeight());   
             stmp = "it cannot be matched.";
             g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight()); 
             stmp = "Please, go Back to Start.";
             // Four and a half line heights down, which leaves a visible gap before the
             // instruction to go back.
             g.drawString(stmp, 15, ystart + 4*fmetrics.getHeight() + fmetrics.getHeight()/2);

        } else {
              String stmp = "Move along the transmission line from";
              g.drawString(stmp, 15, ystart); 
              stmp = "load to generator until a position  with";
              g.drawString(stmp, 15, ystart + fmetrics.getHeight()); 
              stmp = "normalized conductance   g = 1.0  is";        
              g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight()); 
              stmp = "reached."; 
              g.drawString(stmp, 15, ystart + 3*fmetrics.getHeight());   
              stmp = "The first solution is at location";
              g.drawString(stmp, 15, ystart + 4*fmetrics.getHeight() + fmetrics.getHeight()/2);

              g.setColor(Color.blue.darker());
              // dd1 is the location in wavelengths; the λ symbol is drawn as a separate argument
              // after the number.
              stmp = " = " + MaestroA.rounder(state.dd1, 4);
              // The baseline is six line heights minus a quarter, pulling the subscripted line up
              // slightly from an even row.
              MaestroG.subscripterSSSS("  d", "1", stmp, " " + lambda, "  from the load", g, fonto, 15, ystart + 6*fmetrics.getHeight() - fmetrics.getHeight()/4);
        
              g.setColor(Color.black);
              stmp = "with normalized line admittance:";
              g.drawString(stmp, 15, ystart + 7*fmetrics.getHeight()); 

              g.setColor(Color.blue.darker());
              // The displayed imaginary part takes the opposite sign to BBs1, the stub susceptance
              // shown in step 5. For example, BBs1 = -0.02 S gives y(d1) = 1.0 + j|BBs1norm|. Only
              // the magnitude of BBs1norm is printed; the sign comes from this branch.
              if (state.BBs1 < 0) {
                  stmp = " = 1.0 + j " + MaestroA.rounder(Math.abs(state.BBs1norm), 5);
                  MaestroG.subscripter("  y(d", "1", ")" + stmp,  g, fonto, 15, ystart + 8*fmetrics.getHeight()+ fmetrics.getHeight()/2); 
              } else {
                       stmp = " = 1.0 - j " + MaestroA.rounder(Math.abs(state.BBs1norm), 5);
                       MaestroG.subscripter("  y(d", "1", ")" + stmp, g, fonto, 15,ystart + 8*fmetrics.getHeight()+ fmetrics.getHeight()/2); 
              }
        }  
    } 
// -----------------------------------------------------------------------

    private void step5(Graphics g) {

        // Step 5 gives the first stub's length LL1 in wavelengths and its susceptance BBs1, both
        // actual in siemens and normalized.
        String titulo = "Step 4  -  First Solution";
        g.setColor(Color.red.darker());

        g.setFont(titlefont);
        FontMetrics fmetrics = g.getFontMetrics();
        g.drawString(titulo, 14, fmetrics.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont);
        fmetrics = g.getFontMetrics();
        //-----------------------------------------------------------------         
       
        String stmp = "To cancel the imaginary part of the";
        g.drawString(stmp, 15, ystart); 
        stmp = "line admittance we add a stub with:";
        g.drawString(stmp, 15, ystart + fmetrics.getHeight()); 
        //-----------------------------------------------------------------        
        stmp = "Length:";
        g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight()+ fmetrics.getHeight()/2); 
        g.setColor(Color.blue.darker());
        stmp = " = " + MaestroA.rounder(state.LL1, 4);
        // The leading spaces in "               l" push the symbol to the right of the word
        // "Length:" already drawn at x = 15 on the same baseline.
        MaestroG.subscripterSSSIT("               l", "1", stmp + " ", lambda, g, fonto, 15, ystart + 2*fmetrics.getHeight() + fmetrics.getHeight()/2);    

        //-----------------------------------------------------------------

        g.setColor(Color.black);  
        stmp = "Admittance: ";
        // Placed a quarter line above the fourth row so the label sits closer to the two value
        // lines below it.
        g.drawString(stmp, 15, ystart +4*fmetrics.getHeight()- fmetrics.getHeight()/4);

        g.setColor(Color.blue.darker()); 
        // The sign of BBs1 chooses " - j " or " j ", and Math.abs removes the sign from the
        // number. The actual and normalized lines always get the same sign, taken from BBs1.
        if (state.BBs1 < 0) {
            stmp = " = - j " + MaestroA.rounder(Math.abs(state.BBs1),5) + "  S     (actual)";
            MaestroG.subscripter("  Y","1", stmp, g, fonto, 15, ystart + 5*fmetrics.getHeight());      

            stmp = " = - j " + MaestroA.rounder(Math.abs(state.BBs1norm),5) + "           (normalized)";
            MaestroG.subscripter("  y","1", stmp, g, fonto, 15,  ystart + 6*fmetrics.getHeight()+ fmetrics.getHeight()/2);
        } else {
                stmp = " = j " + MaestroA.rounder(Math.abs(state.BBs1), 5) + "  S      (actual)";
                MaestroG.subscripter("  Y", "1", stmp, g, fonto, 15, ystart + 5*fmetrics.getHeight());

                stmp = " = j " + MaestroA.rounder(Math.abs(state.BBs1norm), 5) + "           (normalized)";
                MaestroG.subscripter("  y", "1",stmp, g, fonto, 15, ystart + 6*fmetrics.getHeight()+ fmetrics.getHeight()/2);
        }    
    } 
// -----------------------------------------------------------------------

    private void step6(Graphics g) {

        // Step 6 is a text-only transition page for the second solution, laid out like step 3.
        String titulo = "Second Solution";
        g.setColor(Color.red.darker());

        g.setFont(titlefont);
        FontMetrics fmetrics = g.getFontMetrics();
        g.drawString(titulo, 14, fmetrics.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont);
        fmetrics = g.getFontMetrics();

        //-----------------------------------------------------------------
          
        String stmp = "There is also a solution corresponding"; 
        g.drawString(stmp, 15, ystart); 
        stmp = "to the other  intersection  between  the ";    
        g.drawString(stmp, 15, ystart + fmetrics.getHeight()); 
        stmp = "SWR circle and the unitary circle.";           
        g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight()); 

        //-----------------------------------------------------------------
     
        g.setColor(Color.red.darker());
        stmp = "Click Next Step to proceed";           
        g.drawString(stmp, 15, ystart + 4 * fmetrics.getHeight());      
    } 
// -----------------------------------------------------------------------

    private void step7(Graphics g) {

        // Step 7 mirrors step 4 for the second solution, using dd2 and BBs2norm, but has no
        // zero-resistance branch.
        String titulo = "Step 3  -  Second Solution";
        g.setColor(Color.red.darker());

        g.setFont(titlefont);
        FontMetrics fmetrics = g.getFontMetrics();
        g.drawString(titulo, 14, fmetrics.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont);
        fmetrics = g.getFontMetrics();

        //-----------------------------------------------------------------
          
        String stmp = "A second stub can be inserted at the new";
        g.drawString(stmp, 15, ystart); 
        stmp = "location:";
        // The extra 5 pixels below one line height leave room for the subscripted d2 line that
        // follows.
        g.drawString(stmp, 15, ystart +  5 + fmetrics.getHeight()); 
        g.setColor(Color.blue.darker());
        stmp = " = " + MaestroA.rounder(state.dd2,4);
        // 25*h/10 uses integer arithmetic to place the line about 2.5 rows down. For a font height
        // of 18 that is 450/10 = 45 pixels below ystart.
        MaestroG.subscripterSSSS("  d", "2", stmp, " " + lambda,  "  from the load", g, fonto, 15, ystart + 25*fmetrics.getHeight()/10);
        //-----------------------------------------------------------------
       
        g.setColor(Color.black.darker());
        stmp = "with normalized line admittance:";
        g.drawString(stmp, 15, ystart +4*fmetrics.getHeight()); 
        g.setColor(Color.blue.darker());

        // As in step 4, the printed line susceptance has the opposite sign to the stub susceptance
        // BBs2.
        if (state.BBs2 < 0) {
            stmp = " = 1.0 + j " + MaestroA.rounder(Math.abs(state.BBs2norm),5);
            MaestroG.subscripter("  y(d", "2", ")" + stmp,  g, fonto, 15, ystart + 5*fmetrics.getHeight()+ fmetrics.getHeight()/2); 
        } else {
                stmp = " = 1.0 - j " + MaestroA.rounder(Math.abs(state.BBs2norm),5);
                MaestroG.subscripter("  y(d", "2", ")" + stmp,  g, fonto, 15, ystart + 5*fmetrics.getHeight()+ fmetrics.getHeight()/2); 
        }
    } 
// -----------------------------------------------------------------------

    private void step8(Graphics g) {

        // Step 8 mirrors step 5 for the second stub, using LL2, BBs2 and BBs2norm, with the same
        // sign rule and placement.
        String titulo = "Step 4  -  Second Solution";
        g.setColor(Color.red.darker());

        g.setFont(titlefont);
        FontMetrics fmetrics = g.getFontMetrics();
        g.drawString(titulo, 14, fmetrics.getHeight());

        g.setColor(Color.black);
        g.setFont(textfont);
        fmetrics = g.getFontMetrics();
                //-----------------------------------------------------------------
        String stmp = "To cancel the imaginary part of the line";
        g.drawString(stmp, 15, ystart); 
        stmp = "admittance we add a stub with:";
        g.drawString(stmp, 15, ystart + fmetrics.getHeight()); 
        stmp = "Length:";
        g.drawString(stmp, 15, ystart + 2*fmetrics.getHeight()+ fmetrics.getHeight()/2); 

        g.setColor(Color.blue.darker()); 
        stmp = " = " + MaestroA.rounder(state.LL2, 4);
        MaestroG.subscripterSSSIT("               l", "2", stmp + " ", lambda, g, fonto, 15, ystart + 2*fmetrics.getHeight()+ fmetrics.getHeight()/2);
       //----------------------------------------------------------------
        g.setColor(Color.black); 
        stmp = "Admittance: ";
        g.drawString(stmp, 15, ystart +4*fmetrics.getHeight()- fmetrics.getHeight()/4);

        g.setColor(Color.blue.darker()); 

        // Negative BBs2 prints " - j " before its magnitude. Zero or positive prints " j ". Both
        // lines share the sign of BBs2.
        if (state.BBs2 < 0) {
            stmp = " = - j " + MaestroA.rounder(Math.abs(state.BBs2),5) + " S      (actual)";
            MaestroG.subscripter("  Y", "2", stmp, g, fonto, 15, ystart + 5*fmetrics.getHeight());      

            stmp = " = - j " + MaestroA.rounder(Math.abs(state.BBs2norm), 5) + "           (normalized)";
            MaestroG.subscripter("  y", "2", stmp,  g, fonto, 15, ystart + 6*fmetrics.getHeight()+ fmetrics.getHeight()/2);
        } else {
                stmp = " = j " + MaestroA.rounder(Math.abs(state.BBs2), 5) + " S      (actual)";
                MaestroG.subscripter("  Y", "2", stmp, g, fonto, 15, ystart + 5*fmetrics.getHeight());

                stmp = " = j " + MaestroA.rounder(Math.abs(state.BBs2norm), 5) + "           (normalized)";
                MaestroG.subscripter("  y", "2", stmp, g, fonto, 15, ystart + 6*fmetrics.getHeight()+ fmetrics.getHeight()/2);
        }   
     } 
// -----------------------------------------------------------------------

    private void step9(Graphics g) {

        // Step 9 summarizes both solutions. Each location and length is shown in wavelengths and
        // also in physical units, with the unit chosen from the size of the length in metres.
        String titulo = "SUMMARY";
        g.setColor(Color.red.darker());

        g.setFont(titlefont3);
        FontMetrics fmetrics = g.getFontMetrics();
        g.drawString(titulo, 14, fmetrics.getHeight());

        g.setFont(textfont3);
        fmetrics = g.getFontMetrics();
        // Fixed pixel layout: ystep is the first heading's baseline, ddystep the row pitch, and
        // dystep2 the extra gap between groups. dystep is added to ystep only after the rows have
        // been placed.
        int ystep = 45, dystep = 5, dystep2 = 8, ddystep = 18;

        g.setColor(Color.blue.darker());
        String stmp = "- First Solution";        
        g.drawString(stmp, 15,ystep);
              
        double testlength = state.d1_meters;       
        int range = 5;  
        // This local string shadows the field of the same name; both hold λ.
        String lambda = "\u03BB";
        int xpos0 = 30, xpos1 = 45;
        // Each row is placed from the one above it. With ystep = 45 the rows fall at 63, 81, 107,
        // 125, then the second heading at 151, and then 169, 187, 213 and 231.
        int ypos01 = ystep + ddystep;
        int ypos1 = ypos01 + ddystep;
        int ypos02 = ypos1 + ddystep + dystep2;
        int ypos2 = ypos02 + ddystep;
        int ypos00 = ypos2 + ddystep + dystep2;
        int ypos03 = ypos00 + ddystep;
        int ypos3 = ypos03 + ddystep;
        int ypos04 = ypos3 + ddystep + dystep2;
        int ypos4 = ypos04 + ddystep;
        int sizefont = 12;

        g.setColor(Color.black);
        MaestroG.subscripter("Stub Location:","","", g, sizefont, xpos0, ypos01);

        g.setColor(Color.blue.darker());

        // The ranges are checked from smallest to largest and select one scale. Example: 0.0123 m
        // matches 1e-3 ≤ x < 1, so 12.3 mm is shown. Values below 1e-9 m keep 8 digits in nm,
        // because 4 would round them away.
        if (testlength < 1e-9 && testlength > 0) {
            MaestroG.subscripterSymMiddle2("d", "1"," = " + MaestroA.rounder(state.dd1,range), 
                                            lambda, "  = " +  MaestroA.rounder(state.d1_meters*1.e9,8) + " nm",
                                            g, sizefont, xpos1, ypos1);
        } else if (testlength < 1e-6 && testlength >= 1e-9) {
                   MaestroG.subscripterSymMiddle2("d", "1"," = " + MaestroA.rounder(state.dd1,range), 
                                                  lambda, "  = " +  MaestroA.rounder(state.d1_meters*1.e9,4) + " nm",
                                                  g, sizefont, xpos1, ypos1);
          } else if (testlength < 1.e-3 && testlength >= 1.e-6) {
                     MaestroG.subscripterSymMiddle2("d", "1"," = " + MaestroA.rounder(state.dd1,range), 
                                                     lambda, "  = " +  MaestroA.rounder(state.d1_meters*1.e6,4) + " \u00B5m",
                                                     g, sizefont, xpos1, ypos1);
            } else if (testlength < 1.0 && testlength >= 1.e-3) {
                       MaestroG.subscripterSymMiddle2("d", "1"," = " 
                                                       + MaestroA.rounder(state.dd1,range), lambda, "  = " + MaestroA.rounder(state.d1_meters*1.e3,4) + " mm",
                                                       g, sizefont, xpos1, ypos1);
              } else if ((testlength < 1.e3 && testlength >= 1.0) || testlength == 0) {
                         MaestroG.subscripterSymMiddle2("d", "1"," = " 
                                                         + MaestroA.rounder(state.dd1, range),
                                                         lambda, "  = " + MaestroA.rounder(state.d1_meters,6) + " m", 
                                                         g, sizefont, xpos1, ypos1);
                } else if (testlength >= 1.e3 && testlength < 1.e6) { 
                           MaestroG.subscripterSymMiddle2("d", "1"," = " + MaestroA.rounder(state.dd1,range), 
                                                           lambda, "  = " + MaestroA.rounder(state.d1_meters/1.e3,4) + " km",
                                                           g, sizefont, xpos1, ypos1);
                  } else if (testlength >= 1.e6 && testlength < 1.e9) {
                             // From 1e6 m up, the value is printed in units of 10^3 km with "3" as
                             // the exponent argument. Example: 2.5e6 m gives 2.5e6/1e6 = 2.5, that
                             // is 2.5 × 10^3 km = 2500 km.
                             MaestroG.subSymsup("d", "1"," = " + MaestroA.rounder(state.dd1,range),
                                                 lambda, "  = " + MaestroA.rounder(state.d1_meters/1.e6,4) + " x 10",
                                                 "3", " km", g, sizefont,xpos1, ypos1);
            
                    } else if (testlength >= 1.e9) {
                               // At 1e9 m and beyond, dividing by 1e9 and using exponent "6"
                               // expresses the length in units of 10^6 km.
                               MaestroG.subSymsup("d", "1"," = " + MaestroA.rounder(state.dd1,range),
                                                   lambda, "  = " + MaestroA.rounder(state.d1_meters/1.e9,4) + " x 10",
                                                   "6", " km", g, sizefont,xpos1, ypos1);
                 } 
        g.setColor(Color.black);
        MaestroG.subscripter("Stub Length:","","", g, sizefont, xpos0, ypos02);
        g.setColor(Color.blue.darker());
        // The same variable is reused for the stub length, so the scale is chosen again for this
        // value and does not depend on the location's unit.
        testlength = state.L1_meters;

        if (testlength < 1e-9 && testlength > 0) {
             // The length rows call the IT variants of the helpers, with the same arguments and
             // ranges as the location rows, so the two sets of rows differ only in the helper
             // used.
             MaestroG.subscripterSymMiddle2IT("l", "1"," = " + MaestroA.rounder(state.LL1,range), 
                                          lambda, "  = " +  MaestroA.rounder(state.L1_meters*1.e9,8) + " nm",
                                         g, sizefont, xpos1, ypos2);
        } else if (testlength < 1e-6 && testlength >= 1e-9) {
                   MaestroG.subscripterSymMiddle2IT("l", "1"," = " + MaestroA.rounder(state.LL1,range), 
                                                    lambda, "  = " +  MaestroA.rounder(state.L1_meters*1.e9,4) + " nm",
                                                    g, sizefont, xpos1, ypos2);
            } else if (testlength < 1.e-3 && testlength >= 1.e-6) {
                       MaestroG.subscripterSymMiddle2IT("l", "1"," = " + MaestroA.rounder(state.LL1,range), 
                                                         lambda, "  = " +  MaestroA.rounder(state.L1_meters*1.e6,4) + " \u00B5m",
                                                         g, sizefont, xpos1, ypos2);
                } else if (testlength < 1.0 && testlength >= 1.e-3) {
                           MaestroG.subscripterSymMiddle2IT("l", "1"," = " + MaestroA.rounder(state.LL1,range), 
                                                        lambda, "  = " +  MaestroA.rounder(state.L1_meters*1.e3,4) + " mm",
                                                        g, sizefont, xpos1, ypos2);
                  } else if ((testlength < 1.e3 && testlength >= 1.0) || testlength == 0) {
                             MaestroG.subscripterSymMiddle2IT("l", "1"," = " 
                                                         + MaestroA.rounder(state.LL1,range),
                                                         lambda,"  = " + MaestroA.rounder(state.L1_meters,6) + " m", 
                                                         g, sizefont, xpos1, ypos2);
                     } else if (testlength >= 1.e3 && testlength < 1.e6) { 
                                MaestroG.subscripterSymMiddle2IT("l", "1"," = " + MaestroA.rounder(state.LL1,range), 
                                                        lambda, "  = " + MaestroA.rounder(state.L1_meters/1.e3,4) + " km",
                                                        g, sizefont, xpos1, ypos2);
                      } else if (testlength >= 1.e6 && testlength < 1.e9) {
                                 MaestroG.subSymsupIT("l", "1"," = " + MaestroA.rounder(state.LL1,range),
                                                    lambda,"  = " + MaestroA.rounder(state.L1_meters/1.e6,4) + " x 10",
                                                     "3", " km", g, sizefont,xpos1, ypos2);
            
                        } else if (testlength >= 1.e9) {
                                   MaestroG.subSymsupIT("l", "1"," = " + MaestroA.rounder(state.LL1,range),
                                                      lambda, "  = " + MaestroA.rounder(state.L1_meters/1.e9,4) + " x 10",
                                                      "6", " km", g, sizefont,xpos1, ypos2);
                    }  
        // The font is set again before the second heading, so the heading uses textfont3 whatever
        // font the helper calls above left on g.
        g.setFont(textfont3);
        fmetrics = g.getFontMetrics();
        ystep += dystep;
        g.setColor(Color.red.darker());
        stmp = "- Second Solution";        
        // The second solution's heading and values are drawn in dark red, and the first solution's
        // in dark blue. This matches the colour used for the second-solution title on the other
        // pages.
        g.drawString(stmp, 15, ypos00);
        g.setColor(Color.black);
        MaestroG.subscripter("Stub Location:", "",    "", g, sizefont, xpos0, ypos03);
        g.setColor(Color.red.darker());
        // The second location uses the same scale ranges as the first. Its row is at ypos3, 106
        // pixels below the matching first-solution row.
        testlength = state.d2_meters;

        if (testlength < 1e-9 && testlength > 0) {
            MaestroG.subscripterSymMiddle2("d", "2"," = " + MaestroA.rounder(state.dd2,range), 
                                            lambda, "  = " +  MaestroA.rounder(state.d2_meters*1.e9,8) + " nm",
                                            g, sizefont, xpos1, ypos3);
        } else if (testlength < 1e-6 && testlength >= 1e-9) {
                   MaestroG.subscripterSymMiddle2("d", "2"," = " + MaestroA.rounder(state.dd2,range), 
                                                  lambda, "  = " +  MaestroA.rounder(state.d2_meters*1.e9,4) + " nm",
                                                  g, sizefont, xpos1, ypos3);
            } else if (testlength < 1.e-3 && testlength >= 1.e-6) {
                       MaestroG.subscripterSymMiddle2("d", "2"," = " + MaestroA.rounder(state.dd2,range), 
                                                       lambda, "  = " +  MaestroA.rounder(state.d2_meters*1.e6,4) + " \u00B5m",
                                                       g, sizefont, xpos1, ypos3);
                } else if (testlength < 1.0 && testlength >= 1.e-3) {
                           MaestroG.subscripterSymMiddle2("d", "2"," = " + MaestroA.rounder(state.dd2,range), 
                                                           lambda, "  = " +  MaestroA.rounder(state.d2_meters*1.e3,4) + " mm",
                                                           g, sizefont, xpos1, ypos3);
                  } else if ((testlength < 1.e3 && testlength >= 1.0) || testlength == 0) {
                            MaestroG.subscripterSymMiddle2("d", "2"," = " 
                                                               + MaestroA.rounder(state.dd2, range),
                                                               lambda, "  = " + MaestroA.rounder(state.d2_meters,6) + " m", 
                                                               g, sizefont, xpos1, ypos3);
                        } else if (testlength >= 1.e3 && testlength < 1.e6) { 
                                   MaestroG.subscripterSymMiddle2("d", "2"," = " + MaestroA.rounder(state.dd2,range), 
                                                                   lambda, "  = " + MaestroA.rounder(state.d2_meters/1.e3,4) + " km",
                                                                   g, sizefont, xpos1, ypos3);
                       } else if (testlength >= 1.e6 && testlength < 1.e9) {
                                  MaestroG.subSymsup("d", "2"," = " + MaestroA.rounder(state.dd2,range),
                                                     lambda,"  = " + MaestroA.rounder(state.d2_meters/1.e6,4) + " x 10",
                                                     "3", " km", g, sizefont,xpos1, ypos3);
            
                           } else if (testlength >= 1.e9) {
                                      MaestroG.subSymsup("d", "2"," = " + MaestroA.rounder(state.dd2,range),
                                                          lambda, "  = " + MaestroA.rounder(state.d2_meters/1.e9,4) + " x 10",
                                                          "6", " km", g, sizefont,xpos1, ypos3);
                        } 
        g.setColor(Color.black);
        MaestroG.subscripter("Stub Length:","","", g, sizefont, xpos0, ypos04);
        g.setColor(Color.red.darker());
        // The second stub length follows the same unit selection, including the zero-to-metres
        // case. Its value row is placed at ypos4, the last row of the panel.
        testlength = state.L2_meters;

        if (testlength < 1e-9 && testlength > 0) {
            MaestroG.subscripterSymMiddle2IT("l", "2"," = " + MaestroA.rounder(state.LL2,range), 
                                          lambda, "  = " +  MaestroA.rounder(state.L2_meters*1.e9,8) + " nm",
                                          g, sizefont, xpos1, ypos4);
        } else if (testlength < 1e-6 && testlength >= 1e-9) {
                  MaestroG.subscripterSymMiddle2IT("l", "2"," = " + MaestroA.rounder(state.LL2,range), 
                                                lambda, "  = " +  MaestroA.rounder(state.L2_meters*1.e9,4) + " nm",
                                                g, sizefont, xpos1, ypos4);
            } else if (testlength < 1.e-3 && testlength >= 1.e-6) {
                       MaestroG.subscripterSymMiddle2IT("l", "2"," = " + MaestroA.rounder(state.LL2,range), 
                                                     lambda, "  = " +  MaestroA.rounder(state.L2_meters*1.e6,4) + " \u00B5m",
                                                     g, sizefont, xpos1, ypos4);
                } else if (testlength < 1.0 && testlength >= 1.e-3) {
                           MaestroG.subscripterSymMiddle2IT("l", "2"," = " + MaestroA.rounder(state.LL2,range), 
                                                         lambda, "  = " +  MaestroA.rounder(state.L2_meters*1.e3,4) + " mm",
                                                         g, sizefont, xpos1, ypos4);
                  } else if ((testlength < 1.e3 && testlength >= 1.0) || testlength == 0) {
                             MaestroG.subscripterSymMiddle2IT("l", "2"," = " 
                                                          + MaestroA.rounder(state.LL2,range),
                                                          lambda,"  = " + MaestroA.rounder(state.L2_meters,6) + " m", 
                                                          g, sizefont, xpos1, ypos4);
                     } else if (testlength >= 1.e3 && testlength < 1.e6) { 
                             MaestroG.subscripterSymMiddle2IT("l", "2"," = " + MaestroA.rounder(state.LL2,range), 
                                                          lambda, "  = " + MaestroA.rounder(state.L2_meters/1.e3,4) + " km",
                                                          g, sizefont, xpos1, ypos4);
                      } else if (testlength >= 1.e6 && testlength < 1.e9) {
                                 MaestroG.subSymsupIT("l", "2"," = " + MaestroA.rounder(state.LL2,range),
                                                    lambda,"  = " + MaestroA.rounder(state.L2_meters/1.e6,4) + " x 10",
                                                     "3", " km", g, sizefont,xpos1, ypos4);
            
                        } else if (testlength >= 1.e9) {
                                   MaestroG.subSymsupIT("l", "2"," = " + MaestroA.rounder(state.LL2,range),
                                                      lambda, "  = " + MaestroA.rounder(state.L2_meters/1.e9,4) + " x 10",
                                                      "6", " km", g, sizefont,xpos1, ypos4);
                    }  
  } 
}
