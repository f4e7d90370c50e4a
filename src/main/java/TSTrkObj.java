import java.util.Iterator;
import java.util.TreeSet;

/**
 * Trackobjekt bzw. statisches Objekt.
 */

class TSTrkObj extends TSUiD {

  /**
   * Id. String (Versionkennung + Datum).
   */
  protected static String IdStr =
    " 3.3.03 25.01.2007";

  /**
   * Maske der zulaessigen Datenworte der Basisklasse.
   */
  private static final int valMsk = 0x7FE001F;

  /**
   * Maske der benoetigten Datenworte der Basisklasse.
   */
  private static final int reqMsk = 0x80280005;

  /**
   * Zusatzmaske, einschraenkbar ueber {@link #mskAdd(int)}.
   */
  private static int addMsk = 0x6000008;

  /**
   * Namen der request data items.
   */
  private static String[] reqNme =
  {
    "UiD", "SectionIdx", "FileName", "Position", "QDirection/Matrix3x3"
  };

  /**
   * Referenz auf die Sektion (Shape) des Objekts.
   */
  private TSShape Sh = null;

  /**
   * Dateiname dieses Items.
   */
  private String Nme = null;

  /**
   * OriginalName dieses Items.
   */
  private String NmeO;

  /**
   * QuadDirectionX - Sektion.
   */
  private int Qx;

  /**
   * QuadDirectionZ- Sektion.
   */
  private int Qz;

  /**
   * Objektelevation, siehe {@link #chgElv(double)}.
   */
  private double Elv;

  /**
   * XPosition im Quad.
   */
  private double Px;

  /**
   * YPosition im Quad.
   */
  private double Py;

  /**
   * ZPosition im Quad.
   */
  private double Pz;

  /**
   * Referenz auf das zum Objekt gehoerige WQuad.
   */
  private TSQuad QDef;

  /**
   * Erzeuge ein neues Objekt des Typs {@link TSTrkObj}.
   */
  protected TSTrkObj () {
    super ();
    Nme = NmeO = null;
    // Integer.MIN_VALUE marks quad numbers not yet set. fndWrld, setQNr and toStr rely on it.
    Qz = Qx = Integer.MIN_VALUE;
    Elv = Pz = Py = Px = 0;
    QDef = null;
    setOpt ( 1);
  }

  /**
   * Erzeuge ein neues Objekt des Typs {@link TSTrkObj}.
   *
   * @param oid Objekt-Id.
   * @param sl StaticDetailLevel.
   */
  protected TSTrkObj (int oid, int sl) {
    super (oid, 0, sl);
    Nme = NmeO = null;
    Qz = Qx = Integer.MIN_VALUE;
    Elv = Pz = Py = Px = 0;
    QDef = null;
    setOpt ( 1);
  }

  /**
   * Erzeuge ein neues Objekt des Typs {@link TSTrkObj} aus einem
   * Eintrag in der Zuordnungstabelle.
   *
   * @param tbe Objektdaten. Darf nicht <i>null</i> sein.
   */
  protected TSTrkObj (TSStatic tbe) {
    super (tbe, 0);
    // Current and original name both start from the table entry.
    Nme = NmeO = tbe.chgNme (null);
    Qz = Qx = Integer.MIN_VALUE;
    Elv = Pz = Py = Px = 0;
    QDef = null;
    setOpt ( 1);
  }

  /* (Kein Javadoc)
   * @see TSUiD#adjPos(int, double, double, double)
   */
  @Override
  protected String
    adjPos ( int mod, double vx, double vy, double vz)
  {
    if ( mod == 0)
    {
      return super.adjPos (0, vx, vy, vz);
    }
    else
    if ( mod == 1)
    {
      // Mode 1 moves relative to the position in the quad. X and Z must stay within -1024 to 1024,
      // Y is not limited. For example, Px 1000 plus vx 30 gives 1030, which returns TSUidP02.
      double nx = vx + Px;
      if ( nx < -1024.0)
        return TSLogg.getMsg ( "TSUidP01", nx);
      else
      if ( nx > 1024.0)
        return TSLogg.getMsg ( "TSUidP02", nx);
      double nz = vz + Pz;
      if ( nz < -1024.0)
        return TSLogg.getMsg ( "TSUidP03", nz);
      else
      if ( nz > 1024.0)
        return TSLogg.getMsg ( "TSUidP04", nz);
      // All checks come before any assignment, so a rejected move leaves all three coordinates
      // unchanged.
      Px = nx;
      Py += vy;
      Pz = nz;
    }
    else
    {
      return TSLogg.getMsg ( "TSUidP00", mod);
    }
    return null;
  }

  /**
   * Aendere die Objektelevation.
   *
   * @param val Neuer Wert, wird bei NaN ignoriert.
   * @return Bisheriger Wert.
   */
  protected double chgElv (double val) {
    double ov;
    ov = Elv;
    if (!Double.isNaN ( val))  Elv = val;
    return ov;
  }

  /**
   * Aendere den Namen dieses Objekts.
   *
   * @param nv Neuer Wert.
   * @return Bisheriger Wert.
   */
  protected String chgNme (String nv) {
    String ov;
    ov = Nme;
    if ( nv == null)  return ov;
    Nme = NmeO = nv;
    // Current and original name now agree, so the mismatch option 12 is cleared.
    clrOpt ( 12);
    return ov;
  }

  /**
   * Aendere die Referenz auf ein Element des Typs {@link TSShape}.
   *
   * @param nv Neuer Wert.
   * @return Bisheriger Wert.
   */
  protected TSShape chgShR (TSShape nv) {
    TSShape ov;
    ov = Sh;
    if ( nv != null)  Sh = nv;
    return ov;
  }

  /**
   * Erzeuge die Objektdaten in direkt darstellbarer Form.
   *
   * @param typ Datentyp.
   * @param sel Selektion.
   * @param sv <i>true</i> : bei fehlenden Daten eine Meldung liefern.
   * @param inc Option fuer fehlende Quad- Referenz.
   * @return String (kann <i>null</i> sein).
   */
  protected String crDef (int typ, int sel, boolean sv, boolean inc)
  {
    String ok;

    if ( typ == 0x13)
    {
      if ( sel == 0)
      {
        // Selection 0 is handled by the base class. Selection 1 writes TreeTexture only when
        // option 12 marks a renamed object, and higher selections yield nothing.
        ok = super.crDef (typ, 0, sv, inc);
      }
      else if ( sel > 1)
      {
        ok = null;
      }
      else if ( !isOpt ( 12))
      {
        ok = null;
      }
      else if ( Nme == null)
      {
        ok = null;
      }
      else
      {
        // TreeTexture uses the original name NmeO, not the changed Nme. It is quoted when
        // TSUtil.check accepts it.
        String n = NmeO;
        if ( TSUtil.check ( n))  n = "\"" + n + "\"";
        ok = "\t\t" + "TreeTexture" + " ( " + n + " )";
      }
      return ok;
    }

    // All other types produce output only for selection 0.
    if ( sel > 0)  return null;

    switch ( typ)
    {
      case 0x02:
        int nr;
        if ( Sh == null) {
          if ( sv)  return TSLogg.getMsg ( "TSUidD11", Nme);
          // Without a shape and without sv, the placeholder -5 is written as the section index.
          nr = -5;
        } else {
          nr = Sh.getNr ( false);
          if ( nr < 0  &&  sv)
            return TSLogg.getMsg ( "TSUidD12", Nme, 0, nr);
        }
        ok = "\t\t" + "SectionIdx" + " ( " + nr + " )";
        break;

      case 0x03:
        ok = "\t\t" + "Elevation" +
          " (" + TSUtil.putFV ( Elv) + " )";
        break;

      case 0x04:
        // Without option 8, a zero JNodePosn line is written, or with sv a message is returned.
        if (!isOpt ( 8)) {
          ok = ( sv  ?
            TSLogg.getMsg ( "TSUidD14", getUiD ( 0)) :
            "\t\t" + "JNodePosn" + " ( 0 0 0.0 0.0 0.0 )" );
          break;
        }
        ok = getId ();
        if ( QDef == null) {
          // Without a quad, inc writes "? ?" in place of the quad identification. Otherwise getId
          // falls back to the raw Qx Qz pair. With sv, both cases return a message instead.
          if ( inc) {
            if ( sv)  return TSLogg.getMsg ( "TSUidD15", getUiD ( 0));
            ok = "?" + " " + "?";
          } else if ( sv)  return TSLogg.getMsg ( "TSUidD16", getUiD ( 0));
        }
        ok = "\t\t" + "JNodePosn" + " ( " + ok + " " +
          getPos ( 1) + " )";
        break;

      case 0x11:
        ok = crDef ( 1, 1);
        break;

      case 0x12:
        ok = crDef ( 2, 2);
        break;

      case 0x17:
        ok = crDef ( 3, 3);
        break;

      case 0x18:
        ok = crDef ( 4, 4);
        break;

      default:
        ok = super.crDef ( typ, sel, sv, inc);

    }

    return ok;

  }

  /**
   * Suche das zugehoerige WQuad und merke es in {@link #QDef}.
   *
   * @param wqs Menge der verfuegbaren Quads.
   * @return Referenz auf das gefundene Quad, sonst <i>null</i>.
   */
  protected TSQuad fndWrld (TreeSet wqs) {

    // Noch keine Quad-Nummern verfuegbar
    if ( Qx == Integer.MIN_VALUE)  return null;
    // Both quad numbers must be set before searching.
    if ( Qz == Integer.MIN_VALUE)  return null;

    // Alle verfuegbaren Quads pruefen
    for ( Iterator it = wqs.iterator(); it.hasNext(); )
    {
      TSQuad cd = (TSQuad) it.next();
      // The first matching quad is stored in QDef. When none matches, QDef keeps its previous
      // value.
      if ( cd.isWrld ( Qx, Qz))
        return (QDef = cd);
    }

    // Default: Keines gefunden, also nichts tun.
    return null;

  }

  /* (Kein Javadoc)
   * @see TSUiD#getCtl(int)
   */
  @Override protected int getCtl (int idx)
  {
    switch ( idx)
    {
      case 0:
        return reqMsk;
      case 1:
        return valMsk;
      case 2:
        return tstMsk ( addMsk);
      case 9:
        return 0;
      default:
        // -1 fuer ungueltigen (negativen) Index
        return idx >= 0  ?  0  :  -1;
    }
  }

  /**
   * Hole Identifizierungsstring.
   *
   * @return Identifizierung.
   */
  protected String getId ()
  {
    String inf;
    if ( QDef != null)
      inf = QDef.getInf ( 1, null);
    else
      inf = "" + Qx + " " + Qz;
    return inf;
  }

  /* (Kein Javadoc)
   * @see TSUiD#getItem(int)
   */
  protected String getItem (int idx)
  {
    if ( idx < 0  ||  idx >= reqNme.length)
      return null;
    return reqNme [idx];
  }

  /* (Kein Javadoc)
   * @see TSCmn#getName(boolean)
   */
  protected String getName (boolean b)
  {
    if ( b)
      return "TrackObj";
    if ( isOpt ( 10))
      return "Static";
    return "TrackObj";
  }

  /**
   * Hole die Position.
   *
   * @param mod Positionsmodus. {@code 0 <= mod <= 1}.
   * @return Position.
   */
  protected String getPos (int mod)
  {
    String ok;
    switch ( mod)
    {
      case 0:
        ok = super.getPos (0);
        break;

      case 1:
        ok = TSUtil.putFV ( Px) + TSUtil.putFV ( Py) + TSUtil.putFV ( Pz);
        // Drops the first character of the joined values.
        ok = ok.substring (1);
        break;

      default:
        ok = "? ? ?";
        break;

    }
    return ok;
  }

  /* (Kein Javadoc)
   * @see TSUiD#isRoad()
   */
  protected boolean isRoad ()
  {
    if (!isOpt ( 2))
      return false;
    else
      return true;
  }

  /* (Kein Javadoc)
   * @see TSCmn#isTrack()
   */
  protected boolean isTrack ()
  {
    return true;
  }

  /**
   * Modifiziere den Namen des Objekts mit Anpassung der speziellen
   * Optionsvariablen.
   *
   * @param chk Neuer Name.
   *
   * @return <i>null</i>: Name entspricht {@link #NmeO}, sonst
   *   {@link #NmeO}.
   */
  protected String modNme (String chk) {
    if ( chk == null)  return NmeO;
    Nme = chk;
    // A matching name does not clear option 12. Only chgNme and setName clear it. NmeO must be
    // non-null here.
    if ( NmeO.equalsIgnoreCase ( Nme))  return null;
    setOpt ( 12);  // Inkonsistenz melden
    return NmeO;
  }

  /**
   * Maske fuer Data Selection.
   *
   * @param msk Maske.
   */
  protected static void mskAdd (int msk)
  {
    addMsk &= msk;
  }

  /* (non-Javadoc)
   * @see TSUiD#setDef(int, int)
   */
  protected String setDef (int typ, int id)
  {
    String ret;

    ret = null;
    switch ( typ)
    {
      case 3:
        try
        {
          Elv =
            Double.parseDouble (
              TSLogg.getMsg ( "TSUidX03", "", id, typ));
        }
        catch ( NumberFormatException e)
        {
          // Text that does not parse as a number leaves the elevation at 0.0.
          Elv = 0.0;
        }
        ret = "TrackObj(" + id + ")-Elevation";
        break;

      case 25:
        chgVKng ( 14);
        ret = "TrackObj(" + id + ")-VDbId";
        break;

      case 26:
        ret = "TrackObj(" + id + ")-StaticDetailLevel";
        break;

    }

    return ret;

  }

  /**
   * Bilde den Track- Objektnamen aus dem Originalnamen neu.
   *
   * @param brk Zu ersetzender Namensanfang.
   * @param rep Ersatz fuer den entfernten Namensanfang.
   * @param pfx Objektnamens- Prefix.
   *
   * @return <i>true</i>, wenn der neue Name dem Originalnamen
   *   entspricht, sonst <i>false</i>.
   */
  protected boolean setName
    ( String brk, String rep, String pfx)
  {
    boolean chk = true;
    // Always rebuilds from the original name, so repeated calls do not stack prefixes. For
    // example, NmeO "ABCtree" with brk "abc", rep "x" and pfx "p" gives "pxtree".
    Nme = NmeO;
    clrOpt ( 12);
    if ( brk != null  &&
         Nme.toLowerCase().startsWith ( brk.toLowerCase()))
    {
      int ix = brk.length();
      // If brk covers the whole name, only rep and pfx remain.
      if ( Nme.length() > ix)
        Nme = Nme.substring ( ix);
      else
        Nme = "";
      if ( rep != null)
        Nme = rep + Nme;
    }
    // The prefix is added after the replacement, so it always comes first.
    if ( pfx != null)
      Nme = pfx + Nme;
    // Neuen Namen mit dem Originalnamen vergleichen
    if ( NmeO.equalsIgnoreCase ( Nme))
      chk = true;
    else
    {
      setOpt ( 12);  // Inkonsistenz melden
      chk = false;
    }
    return chk;
  }

  /* (Kein Javadoc)
   * @see TSCmn#setPos(int, double, double, double)
   */
  protected String setPos (int mod, double vx, double vy, double vz)
  {
    if ( mod == 0)
    {
      return super.setPos ( 0, vx, vy, vz);
    }
    else if ( mod == 1)
    {
      Px = vx;
      Py = vy;
      Pz = vz;
    }
    else
    {
      return TSLogg.getMsg ( "TSUidP00", mod);
    }
    return null;
  }

  /**
   * Setze die Daten von {@link #Qz} und {@link #Qx}.
   *
   * @param vx Neuer Wert.
   * @param vz Neuer Wert.
   * @return true, wenn bereits Werte gesetzt waren, sonst false.
   */
  protected boolean setQNr (int vx, int vz)
  {
    boolean chk = false;
    // Returns true if either number was already set. Both are overwritten in any case.
    if ( Qx != Integer.MIN_VALUE)
      chk = true;
    if ( Qz != Integer.MIN_VALUE)
      chk = true;
    Qx = vx;
    Qz = vz;
    QDef = null;
    return chk;
  }

  /**
   * Erzeuge einen String mit den Daten des Items.
   *
   * @return String mit den Daten des Items.
   */
  protected String toStr ()
  {
    String ok;
    ok = toStr (false);

    ok += ":'" + Nme + "'," + ( Sh == null ? "<null>" : "" + Sh.getNr ( true))
      + "," + Elv;
    // The quad part is shown empty only when both numbers are unset.
    if ( Qx == Integer.MIN_VALUE && Qz == Integer.MIN_VALUE)
      ok += ",((,";
    else
      ok += ",((" + Qx + "," + Qz;
    ok += ")," + Px + "," + Py + "," + Pz + ")}";
    return ok;
  }

}
