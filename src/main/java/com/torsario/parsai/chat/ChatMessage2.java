/*
 * Models one chat message as an immutable record with value semantics over eighteen fields. New
 * messages come from the defaults-bitmask constructor. It can fill in a random UUID id, the
 * current time, NORMAL priority and SENDING status, and it always starts with an empty readBy
 * list, no reply preview and the edited, deleted and local-only flags false. Later states come
 * from copy, which takes each field from the original or from a fallback according to a second
 * bitmask. equals, hashCode and toString walk the fields in declaration order.
 */
package com.torsario.parsai.chat;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptyList;

public final class ChatMessage2 {
   public final String id;
   public final String roomId;
   public final String senderId;
   public final String senderName;
   public final String senderRole;
   public final String content;
   /**
    * When the defaults constructor fills this field, it holds epoch milliseconds from
    * System.currentTimeMillis; copy sets it to 0 unless mask bit 64 keeps the original.
    */
   public final long timestamp;
   public final MessagePriority priority;
   public final DeliveryStatus deliveryStatus;
   /**
    * The defaults constructor always sets this to the empty list, and copy uses the readBy
    * argument instead unless mask bit 512 is set.
    */
   public final List readBy;
   public final List attachments;
   public final PatientContext patientContext;
   public final String replyToMessageId;
   /**
    * The defaults constructor always passes null here; copy keeps the original's value only when
    * mask bit 8192 is set.
    */
   public final String replyToPreview;
   public final boolean isEdited;
   public final boolean isDeleted;
   /**
    * The only flag the defaults constructor can set, through bit 65536; isEdited, isDeleted and
    * localOnly always start false there.
    */
   public final boolean encrypted;
   public final boolean localOnly;

   public ChatMessage2(String id, String roomId, String senderId, String senderName, String senderRole, String content, long timestamp, MessagePriority priority, DeliveryStatus deliveryStatus, List readBy, List attachments, PatientContext patientContext, String replyToMessageId, String replyToPreview, boolean isEdited, boolean isDeleted, boolean encrypted, boolean localOnly) {
      this.id = id;
      this.roomId = roomId;
      this.senderId = senderId;
      this.senderName = senderName;
      this.senderRole = senderRole;
      this.content = content;
      this.timestamp = timestamp;
      this.priority = priority;
      this.deliveryStatus = deliveryStatus;
      this.readBy = readBy;
      this.attachments = attachments;
      this.patientContext = patientContext;
      this.replyToMessageId = replyToMessageId;
      this.replyToPreview = replyToPreview;
      this.isEdited = isEdited;
      this.isDeleted = isDeleted;
      this.encrypted = encrypted;
      this.localOnly = localOnly;
   }

   // Each set bit in defaults replaces the matching argument with its default value.
   public ChatMessage2(String id, String roomId, String senderId, String senderName, String senderRole, String content, long timestamp, MessagePriority priority, DeliveryStatus deliveryStatus, List attachments, PatientContext patientContext, String replyToMessageId, int defaults) {
      // Bits used: 1 id, 64 timestamp, 128 priority, 256 status, 512 readBy (always empty), 1024 attachments,
      // 2048 patientContext, 4096 replyToMessageId, 65536 encrypted. Example: defaults = 1 | 64 =
      // 65 gives a fresh random id and the current time, and keeps the other arguments.
      this((defaults & 1) != 0 ? UUID.randomUUID().toString() : id, roomId, senderId, senderName, senderRole, content,
            (defaults & 64) != 0 ? System.currentTimeMillis() : timestamp,
            (defaults & 128) != 0 ? MessagePriority.NORMAL : priority,
            (defaults & 256) != 0 ? DeliveryStatus.SENDING : deliveryStatus,
            EmptyList.INSTANCE,
            (defaults & 1024) != 0 ? EmptyList.INSTANCE : attachments,
            (defaults & 2048) != 0 ? null : patientContext,
            (defaults & 4096) != 0 ? null : replyToMessageId,
            (String)null, false, false, (defaults & 65536) != 0, false);
   }

   // Each set bit in mask keeps the original's value for the matching field.
   public static ChatMessage2 copy(ChatMessage2 original, String content, DeliveryStatus deliveryStatus, ArrayList readBy, boolean isEdited, boolean localOnly, int mask) {
      // Fields with no matching parameter fall back to null, 0L or false when their bit is clear,
      // not to the original's value. Only content, deliveryStatus, readBy, isEdited and localOnly
      // take the caller's argument instead.
      String replyToPreview = null;
      String id;
      // Bits follow declaration order: 1 id, 2 roomId, 4 senderId and so on up to 131072 for
      // localOnly, eighteen bits in all. Example: mask 262143 (all eighteen bits) returns a
      // message equal to the original, and 262111 clears bit 32, taking the new content with
      // everything else from the original.
      if ((mask & 1) != 0) {
         id = original.id;
      } else {
         id = null;
      }

      String roomId;
      if ((mask & 2) != 0) {
         roomId = original.roomId;
      } else {
         roomId = null;
      }

      String senderId;
      if ((mask & 4) != 0) {
         senderId = original.senderId;
      } else {
         senderId = null;
      }

      String senderName;
      if ((mask & 8) != 0) {
         senderName = original.senderName;
      } else {
         senderName = null;
      }

      String senderRole;
      if ((mask & 16) != 0) {
         senderRole = original.senderRole;
      } else {
         senderRole = null;
      }

      // The content parameter doubles as the result variable, so the caller's value survives only
      // when bit 32 is clear.
      if ((mask & 32) != 0) {
         content = original.content;
      }

      long timestamp;
      if ((mask & 64) != 0) {
         timestamp = original.timestamp;
      } else {
         timestamp = 0L;
      }

      MessagePriority priority;
      if ((mask & 128) != 0) {
         priority = original.priority;
      } else {
         priority = null;
      }

      DeliveryStatus status;
      // With bit 256 clear the status comes from the argument. For example, mask 261887 (every bit
      // but 256) changes only the delivery status.
      if ((mask & 256) != 0) {
         status = original.deliveryStatus;
      } else {
         status = deliveryStatus;
      }

      List readByList;
      // When bit 512 is set, the field keeps whatever List the original held and the ArrayList
      // argument is ignored.
      if ((mask & 512) != 0) {
         readByList = original.readBy;
      } else {
         readByList = readBy;
      }

      // Like replyToPreview, attachments and patientContext start null and stay null when their
      // bit is clear.
      List attachments = null;
      if ((mask & 1024) != 0) {
         attachments = original.attachments;
      }

      PatientContext patientContext = null;
      if ((mask & 2048) != 0) {
         patientContext = original.patientContext;
      }

      String replyToMessageId;
      if ((mask & 4096) != 0) {
         replyToMessageId = original.replyToMessageId;
      } else {
         replyToMessageId = null;
      }

      if ((mask & 8192) != 0) {
         replyToPreview = original.replyToPreview;
      }

      if ((mask & 16384) != 0) {
         isEdited = original.isEdited;
      }

      // No parameter feeds isDeleted, so copy can only keep it through bit 32768 or reset it to
      // false.
      boolean isDeleted;
      if ((mask & 32768) != 0) {
         isDeleted = original.isDeleted;
      } else {
         isDeleted = false;
      }

      boolean encrypted;
      if ((mask & 65536) != 0) {
         encrypted = original.encrypted;
      } else {
         encrypted = false;
      }

      // localOnly and isEdited take the caller's flag only when bits 131072 and 16384 are clear.
      if ((mask & 131072) != 0) {
         localOnly = original.localOnly;
      }

      return new ChatMessage2(id, roomId, senderId, senderName, senderRole, content, timestamp, priority, status, readByList, attachments, patientContext, replyToMessageId, replyToPreview, isEdited, isDeleted, encrypted, localOnly);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatMessage2)) {
         return false;
      } else {
         // Checks run in declaration order and stop at the first differing field. Strings, lists
         // and nullable fields go through the null-tolerant Intrinsics.areEqual.
         ChatMessage2 message = (ChatMessage2)other;
         if (!Intrinsics.areEqual(this.id, message.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.roomId, message.roomId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.senderId, message.senderId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.senderName, message.senderName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.senderRole, message.senderRole)) {
            return false;
         } else if (!Intrinsics.areEqual(this.content, message.content)) {
            return false;
         } else if (this.timestamp != message.timestamp) {
            return false;
         } else if (this.priority != message.priority) {
            return false;
         } else if (this.deliveryStatus != message.deliveryStatus) {
            return false;
         } else if (!Intrinsics.areEqual(this.readBy, message.readBy)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attachments, message.attachments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.patientContext, message.patientContext)) {
            return false;
         } else if (!Intrinsics.areEqual(this.replyToMessageId, message.replyToMessageId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.replyToPreview, message.replyToPreview)) {
            return false;
         } else if (this.isEdited != message.isEdited) {
            return false;
         } else if (this.isDeleted != message.isDeleted) {
            return false;
         } else if (this.encrypted != message.encrypted) {
            return false;
         } else {
            return this.localOnly == message.localOnly;
         }
      }
   }

   public int hashCode() {
      // Folds the fields in declaration order as (field + result) * 31, starting from id * 31 +
      // roomId. The ten fields from id through attachments, skipping timestamp, are dereferenced
      // directly, so a null in any of them throws NullPointerException here.
      int result = (this.roomId.hashCode() + this.id.hashCode() * 31) * 31;
      result = (this.senderId.hashCode() + result) * 31;
      result = (this.senderName.hashCode() + result) * 31;
      result = (this.senderRole.hashCode() + result) * 31;
      result = (this.content.hashCode() + result) * 31;
      // Long.hashCode XORs the high and low 32 bits, so timestamps that differ only above bit 31
      // still change the hash.
      result = (Long.hashCode(this.timestamp) + result) * 31;
      result = (this.priority.hashCode() + result) * 31;
      result = (this.deliveryStatus.hashCode() + result) * 31;
      result = (this.readBy.hashCode() + result) * 31;
      result = (this.attachments.hashCode() + result) * 31;
      Object value = this.patientContext;
      // The three nullable reference fields add 0 when null instead of throwing.
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.replyToMessageId;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.replyToPreview;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag always adds a
      // nonzero term.
      result = (Boolean.hashCode(this.isEdited) + result) * 31;
      result = (Boolean.hashCode(this.isDeleted) + result) * 31;
      result = (Boolean.hashCode(this.encrypted) + result) * 31;
      return Boolean.hashCode(this.localOnly) + result;
   }

   public String toString() {
      // The text begins with ChatMessage( rather than the class name. Fields appear in declaration
      // order, and null values print as null.
      StringBuilder builder = new StringBuilder("ChatMessage(id=");
      builder.append(this.id);
      builder.append(", roomId=");
      builder.append(this.roomId);
      builder.append(", senderId=");
      builder.append(this.senderId);
      builder.append(", senderName=");
      builder.append(this.senderName);
      builder.append(", senderRole=");
      builder.append(this.senderRole);
      builder.append(", content=");
      builder.append(this.content);
      builder.append(", timestamp=");
      builder.append(this.timestamp);
      builder.append(", priority=");
      builder.append(this.priority);
      builder.append(", deliveryStatus=");
      builder.append(this.deliveryStatus);
      builder.append(", readBy=");
      builder.append(this.readBy);
      builder.append(", attachments=");
      builder.append(this.attachments);
      builder.append(", patientContext=");
      builder.append(this.patientContext);
      builder.append(", replyToMessageId=");
      builder.append(this.replyToMessageId);
      builder.append(", replyToPreview=");
      builder.append(this.replyToPreview);
      builder.append(", isEdited=");
      builder.append(this.isEdited);
      builder.append(", isDeleted=");
      builder.append(this.isDeleted);
      builder.append(", encrypted=");
      builder.append(this.encrypted);
      builder.append(", localOnly=");
      builder.append(this.localOnly);
      return builder.append(")").toString();
   }
}
